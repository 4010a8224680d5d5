package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The set of classes this module covers has to match the branches below one for one. A class in
 * the module with no branch here can be registered but cannot be written through insertOrUpdate.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one model object into the realm by handing it to the static insertOrUpdate of the
     * proxy class for its model class. A null object fails with a NullPointerException at
     * getClass() before any branch runs. The cache map is handed unchanged to whichever writer
     * runs, so entries it adds while writing this object stay visible to writers called later with
     * the same map. The map values are Long row keys.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Proxies are dispatched by the model class they extend
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
        // Matching uses equals on the exact class, not instanceof. A subclass of a listed model
        // that is not its proxy matches no branch and ends in the exception below. The
        // getSuperclass step above goes up only one level, which covers a proxy whose direct
        // superclass is the model. The chain is linear with 76 branches. Each class appears once,
        // so branch order never changes which writer runs, only how many comparisons it takes.
        // Address needs 1 comparison and Translation needs all 76.
        if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
            // The cast cannot fail here, because the object is either exactly this class or a
            // proxy whose superclass is this class. Each proxy name follows one pattern: the
            // model's full name with dots replaced by underscores, plus RealmProxy. For example,
            // doit.com.salesky.api.Model.Address maps to
            // doit_com_salesky_api_Model_AddressRealmProxy. A new model needs a branch built the
            // same way, or its objects fall through to the exception.
            io.realm.doit_com_salesky_api_Model_AddressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Address) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CalendarDate.class)) {
            io.realm.doit_com_salesky_api_Model_CalendarDateRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CalendarDate) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CalendarEvent.class)) {
            io.realm.doit_com_salesky_api_Model_CalendarEventRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CalendarEvent) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CalendarRepeat.class)) {
            io.realm.doit_com_salesky_api_Model_CalendarRepeatRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CalendarRepeat) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Company.class)) {
            io.realm.doit_com_salesky_api_Model_CompanyRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Company) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddress.class)) {
            io.realm.doit_com_salesky_api_Model_CompanyAddressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyAddress) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddressForCi.class)) {
            io.realm.doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyAddressForCi) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForCi.class)) {
            io.realm.doit_com_salesky_api_Model_CompanyForCiRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyForCi) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForViewedCi.class)) {
            io.realm.doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyForViewedCi) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Contact.class)) {
            io.realm.doit_com_salesky_api_Model_ContactRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Contact) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactory.class)) {
            io.realm.doit_com_salesky_api_Model_CustomerFactoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerFactory) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactoryContact.class)) {
            io.realm.doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerFactoryContact) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfo.class)) {
            io.realm.doit_com_salesky_api_Model_CustomerInfoRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerInfo) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfoContact.class)) {
            io.realm.doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerInfoContact) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.DeliveryOrderRealm.class)) {
            io.realm.doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.DeliveryOrderRealm) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Login.class)) {
            io.realm.doit_com_salesky_api_Model_LoginRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Login) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.LoginPermission.class)) {
            io.realm.doit_com_salesky_api_Model_LoginPermissionRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.LoginPermission) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Lov.class)) {
            io.realm.doit_com_salesky_api_Model_LovRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Lov) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudCategory.class)) {
            io.realm.doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudCategory) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFile.class)) {
            io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudFile) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileProperty.class)) {
            io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudFileProperty) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileUrl.class)) {
            io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudFileUrl) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudIdName.class)) {
            io.realm.doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudIdName) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.News.class)) {
            io.realm.doit_com_salesky_api_Model_NewsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.News) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.NoticeRealm.class)) {
            io.realm.doit_com_salesky_api_Model_NoticeRealmRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.NoticeRealm) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Permission.class)) {
            io.realm.doit_com_salesky_api_Model_PermissionRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Permission) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Product.class)) {
            io.realm.doit_com_salesky_api_Model_ProductRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Product) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Product3D.class)) {
            io.realm.doit_com_salesky_api_Model_Product3DRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Product3D) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Product3DMachines.class)) {
            io.realm.doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Product3DMachines) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProductAttributes.class)) {
            io.realm.doit_com_salesky_api_Model_ProductAttributesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductAttributes) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProductCategory.class)) {
            io.realm.doit_com_salesky_api_Model_ProductCategoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductCategory) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProductDetails.class)) {
            io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductDetails) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProductItems.class)) {
            io.realm.doit_com_salesky_api_Model_ProductItemsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductItems) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProductList.class)) {
            io.realm.doit_com_salesky_api_Model_ProductListRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductList) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProductRelation.class)) {
            io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductRelation) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProductSpecs.class)) {
            io.realm.doit_com_salesky_api_Model_ProductSpecsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductSpecs) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ProjectProgress.class)) {
            io.realm.doit_com_salesky_api_Model_ProjectProgressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProjectProgress) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.RealmLong.class)) {
            io.realm.doit_com_salesky_api_Model_RealmLongRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RealmLong) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.RealmString.class)) {
            io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RealmString) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Repair.class)) {
            io.realm.doit_com_salesky_api_Model_RepairRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Repair) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessages.class)) {
            io.realm.doit_com_salesky_api_Model_RepairMessagesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairMessages) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessagesRead.class)) {
            io.realm.doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairMessagesRead) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.RepairProductCategory.class)) {
            io.realm.doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairProductCategory) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.RepairSkyStatus.class)) {
            io.realm.doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairSkyStatus) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.RequestTime.class)) {
            io.realm.doit_com_salesky_api_Model_RequestTimeRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RequestTime) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCase.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCase) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseBuyIssue.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseBuyIssue) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCloseRate.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseCloseRate) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseCustomerLevel) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerSource.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseCustomerSource) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessages.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseMessages) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessagesRead.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseMessagesRead) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePayment.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCasePayment) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePeriodicity.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCasePeriodicity) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseProgress.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseProgress) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseSource.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseSource) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseStage.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseStageRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseStage) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseType.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseType) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseUnits.class)) {
            io.realm.doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseUnits) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SaleSkyFile.class)) {
            io.realm.doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SaleSkyFile) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.ShippingRecord.class)) {
            io.realm.doit_com_salesky_api_Model_ShippingRecordRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ShippingRecord) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.SystemEnvironment.class)) {
            io.realm.doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SystemEnvironment) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.UserCompanyInfo.class)) {
            io.realm.doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserCompanyInfo) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.UserGroup.class)) {
            io.realm.doit_com_salesky_api_Model_UserGroupRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserGroup) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.UserGroupSelection.class)) {
            io.realm.doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserGroupSelection) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.UserLocalFile.class)) {
            io.realm.doit_com_salesky_api_Model_UserLocalFileRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserLocalFile) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.Users.class)) {
            io.realm.doit_com_salesky_api_Model_UsersRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Users) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.WorkLog.class)) {
            io.realm.doit_com_salesky_api_Model_WorkLogRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkLog) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogLocal.class)) {
            io.realm.doit_com_salesky_api_Model_WorkLogLocalRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkLogLocal) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogMessages.class)) {
            io.realm.doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkLogMessages) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.WorklogMessagesRead.class)) {
            io.realm.doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorklogMessagesRead) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.WorkNature.class)) {
            io.realm.doit_com_salesky_api_Model_WorkNatureRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkNature) object, cache);
        } else if (clazz.equals(doit.com.salesky.api.Model.WorkProgress.class)) {
            io.realm.doit_com_salesky_api_Model_WorkProgressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkProgress) object, cache);
        } else if (clazz.equals(doit.com.salesky.AppSettings.class)) {
            io.realm.doit_com_salesky_AppSettingsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.AppSettings) object, cache);
        } else if (clazz.equals(doit.com.salesky.login.model.LoginCredentials.class)) {
            io.realm.doit_com_salesky_login_model_LoginCredentialsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.login.model.LoginCredentials) object, cache);
        } else if (clazz.equals(doit.com.salesky.Translation.class)) {
            io.realm.doit_com_salesky_TranslationRealmProxy.insertOrUpdate(realm, (doit.com.salesky.Translation) object, cache);
        } else {
            // Reached for any class without a branch here, including a model that was added to the
            // schema but never given a branch. The throw comes before any call to a writer, so
            // this method writes nothing for that object. The exception is whatever
            // getMissingProxyClassException returns.
            throw getMissingProxyClassException(clazz);
        }
    }
}
