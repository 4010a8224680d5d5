package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Mediator for one Realm module. It routes detached-copy requests by exact model class to the
 * matching proxy class's static helper. Every model class in the module needs a branch below, or
 * its copies end at the exception at the end of createDetachedCopy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a detached copy of a managed Realm object, following references up to maxDepth
     * levels. The cache map is passed on unchanged to the proxy helper; this method neither reads
     * nor clears it, so a caller can reuse one map across several calls. A null realmObject fails
     * with a NullPointerException on getClass() before any branch is tried.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The lookup key is the superclass of the runtime class, not the runtime class itself. For
        // an object whose runtime class is a proxy subclass of a model class, this yields the
        // model class. For an instance whose runtime class is a model class itself, this yields
        // that model's parent instead. The branch for its own class is then skipped, and the call
        // lands on a different branch or on the exception.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each test uses equals(), not isAssignableFrom(), so only an exact match is taken.
        // Because no two branches can match the same class, their order never changes the outcome.
        // It does change lookup cost, since this is a linear scan of one comparison per listed
        // class. Every branch starts the proxy helper at depth 0 with the caller's maxDepth. For
        // example, maxDepth 1 copies this object and the objects it references directly, and stops
        // there.
        if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
            // clazz.cast checks the copy against the model class at run time. The (E) cast is
            // unchecked, and the "cast" warning suppression on the method covers these pairs of
            // casts. The explicit cast of realmObject to the model type is safe only because the
            // superclass test above has already matched.
            return (E) clazz.cast(doit_com_salesky_api_Model_AddressRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Address) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CalendarDate.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CalendarDateRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CalendarDate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CalendarEvent.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CalendarEventRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CalendarEvent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CalendarRepeat.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CalendarRepeatRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CalendarRepeat) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Company.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Company) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CompanyAddress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyAddressRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CompanyAddress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CompanyAddressForCi.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CompanyAddressForCi) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CompanyForCi.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyForCiRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CompanyForCi) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CompanyForViewedCi.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CompanyForViewedCi) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Contact.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ContactRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Contact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CustomerFactory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerFactoryRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CustomerFactory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CustomerFactoryContact.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CustomerFactoryContact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CustomerInfo.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerInfoRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CustomerInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.CustomerInfoContact.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.CustomerInfoContact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.DeliveryOrderRealm.class)) {
            // The class name itself ends in "Realm", so its proxy name carries "Realm" twice. Keep
            // the names exactly as they stand when editing this branch.
            return (E) clazz.cast(doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.DeliveryOrderRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Login.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_LoginRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Login) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.LoginPermission.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_LoginPermissionRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.LoginPermission) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Lov.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_LovRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Lov) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.MediaCloudCategory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.MediaCloudCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFile.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudFileRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.MediaCloudFile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileProperty.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.MediaCloudFileProperty) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileUrl.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.MediaCloudFileUrl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.MediaCloudIdName.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.MediaCloudIdName) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.News.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_NewsRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.News) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.NoticeRealm.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_NoticeRealmRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.NoticeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Permission.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_PermissionRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Permission) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Product.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Product) realmObject, 0, maxDepth, cache));
        }
        // Product3D and Product3DMachines are separate branches. An exact equals() test keeps the
        // first one from matching the second.
        if (clazz.equals(doit.com.salesky.api.Model.Product3D.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_Product3DRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Product3D) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Product3DMachines.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Product3DMachines) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProductAttributes.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductAttributesRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProductAttributes) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProductCategory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductCategoryRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProductCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProductDetails.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductDetailsRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProductDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProductItems.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductItemsRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProductItems) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProductList.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductListRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProductList) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProductRelation.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductRelationRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProductRelation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProductSpecs.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductSpecsRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProductSpecs) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ProjectProgress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProjectProgressRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ProjectProgress) realmObject, 0, maxDepth, cache));
        }
        // RealmLong and RealmString are dispatched like any other model class. They have no
        // special handling here.
        if (clazz.equals(doit.com.salesky.api.Model.RealmLong.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RealmLongRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.RealmLong) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.RealmString.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RealmStringRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Repair.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Repair) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.RepairMessages.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairMessagesRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.RepairMessages) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.RepairMessagesRead.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.RepairMessagesRead) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.RepairProductCategory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.RepairProductCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.RepairSkyStatus.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.RepairSkyStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.RequestTime.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RequestTimeRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.RequestTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCase.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCase) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseBuyIssue.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseBuyIssue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCloseRate.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseCloseRate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseCustomerLevel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerSource.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseCustomerSource) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessages.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseMessages) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessagesRead.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseMessagesRead) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCasePayment.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCasePayment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCasePeriodicity.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCasePeriodicity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseProgress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseProgress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseSource.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseSource) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseStage.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseStageRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseStage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseType.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SalesCaseUnits.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SalesCaseUnits) realmObject, 0, maxDepth, cache));
        }
        // The capital S in SaleSky is part of the class name. Its proxy helper name must match it
        // letter for letter.
        if (clazz.equals(doit.com.salesky.api.Model.SaleSkyFile.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SaleSkyFile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.ShippingRecord.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ShippingRecordRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.ShippingRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.SystemEnvironment.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.SystemEnvironment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.UserCompanyInfo.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.UserCompanyInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.UserGroup.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserGroupRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.UserGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.UserGroupSelection.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.UserGroupSelection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.UserLocalFile.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserLocalFileRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.UserLocalFile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.Users.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UsersRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Users) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.WorkLog.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkLogRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorkLog) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.WorkLogLocal.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkLogLocalRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorkLogLocal) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.WorkLogMessages.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorkLogMessages) realmObject, 0, maxDepth, cache));
        }
        // The lower-case "l" in Worklog is part of this class name. It differs from
        // WorkLogMessages above, so the two branches are not interchangeable.
        if (clazz.equals(doit.com.salesky.api.Model.WorklogMessagesRead.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorklogMessagesRead) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.WorkNature.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkNatureRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorkNature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.WorkProgress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkProgressRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorkProgress) realmObject, 0, maxDepth, cache));
        }
        // Model classes from outside the Model package go through the same dispatch. Where a class
        // lives does not matter, only that it has a branch.
        if (clazz.equals(doit.com.salesky.AppSettings.class)) {
            return (E) clazz.cast(doit_com_salesky_AppSettingsRealmProxy.createDetachedCopy((doit.com.salesky.AppSettings) realmObject, 0, maxDepth, cache));
        }
        // The class is named by its full package path. It therefore stays distinct from the Login
        // model class handled earlier, even though the simple names are close.
        if (clazz.equals(doit.com.salesky.login.model.LoginCredentials.class)) {
            return (E) clazz.cast(doit_com_salesky_login_model_LoginCredentialsRealmProxy.createDetachedCopy((doit.com.salesky.login.model.LoginCredentials) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.Translation.class)) {
            return (E) clazz.cast(doit_com_salesky_TranslationRealmProxy.createDetachedCopy((doit.com.salesky.Translation) realmObject, 0, maxDepth, cache));
        }
        // This is reached when the superclass matches no listed model class. That includes a class
        // added to the module without a branch here, and an instance of a model class itself
        // rather than a proxy subclass. The helper only builds the exception; the throw happens on
        // this line, so nothing is returned in that case.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Always reports true. No argument or state affects the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
