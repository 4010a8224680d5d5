/*
 * Routes a bulk insert-or-update of model objects to the per-class proxy helpers. insertOrUpdate
 * takes the first element of the collection and resolves its model class, stepping from a proxy
 * subclass up to its superclass. It calls that class's single-object helper on the first element,
 * then passes the same partly used iterator to that class's iterator helper for the rest. One
 * HashMap cache is created per call and handed to both helper calls. A resolved class with no
 * branch ends the call with the exception from the inherited getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Marks this mediator as a Realm module. The class has no access modifier, so only code in the
 * io.realm package can name it directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the bulk method of RealmProxyMediator. Precondition: objects must not be null,
     * because objects.iterator() runs before any check and would throw NullPointerException. An
     * empty collection returns without calling any helper. Only the first element's class picks
     * the route, and the later elements are not type-checked in this method.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is taken once and shared. The first element is pulled from it below, and
        // the same iterator, now at the second element, goes to the class helper. As a result this
        // method never visits an element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // objects.size() is only an initial-capacity hint. HashMap rounds it up to a power of two,
        // so 100 objects give a table of 128 slots that resizes only after 96 entries at the
        // default load factor of 0.75. The map is local, so each call starts with an empty cache
        // and keeps nothing between calls.
        java.util.Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection the whole body is skipped. No class is resolved, no helper is
        // called and no exception is thrown, even though an unknown class would otherwise be
        // rejected.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel firstElement = iterator.next();
            // For a RealmObjectProxy instance the real model class is its superclass.
            final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((firstElement instanceof RealmObjectProxy)
                ? firstElement.getClass().getSuperclass()
                : firstElement.getClass());

            // Each test is Class.equals on the resolved class, an exact match that ignores
            // inheritance. A plain subclass of a model class that is not a RealmObjectProxy
            // matches no branch and reaches the throw. Example: for a managed Address proxy,
            // getClass() returns the proxy type, getSuperclass() yields Address, and this first
            // test matches.
            if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
                // Writes the first element on its own. The cast cannot fail, because the element's
                // class, or a proxy's superclass, equals Address. The cache map is passed by
                // reference, so anything this helper puts into it is visible to the iterator
                // helper called later for the same collection.
                doit_com_salesky_api_Model_AddressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Address) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CalendarDate.class)) {
                // Each branch pairs a model class with a helper named after its package and simple
                // name, joined by underscores and ending in RealmProxy. CalendarDate in
                // doit.com.salesky.api.Model therefore routes to
                // doit_com_salesky_api_Model_CalendarDateRealmProxy.
                doit_com_salesky_api_Model_CalendarDateRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CalendarDate) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CalendarEvent.class)) {
                // Branches are tested from top to bottom, so a CalendarEvent collection fails
                // three equals checks before it reaches this call. Because every listed class is
                // distinct, the order changes only how many tests run, never which branch is
                // taken.
                doit_com_salesky_api_Model_CalendarEventRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CalendarEvent) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CalendarRepeat.class)) {
                doit_com_salesky_api_Model_CalendarRepeatRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CalendarRepeat) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Company.class)) {
                doit_com_salesky_api_Model_CompanyRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Company) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddress.class)) {
                doit_com_salesky_api_Model_CompanyAddressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyAddress) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddressForCi.class)) {
                doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyAddressForCi) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForCi.class)) {
                doit_com_salesky_api_Model_CompanyForCiRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyForCi) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForViewedCi.class)) {
                doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CompanyForViewedCi) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Contact.class)) {
                // Only the first element is cast and written here. For a collection of three
                // Contact objects, element one goes through this call and elements two and three
                // go through the Contact iterator helper in the second chain.
                doit_com_salesky_api_Model_ContactRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Contact) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactory.class)) {
                doit_com_salesky_api_Model_CustomerFactoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerFactory) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactoryContact.class)) {
                doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerFactoryContact) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfo.class)) {
                doit_com_salesky_api_Model_CustomerInfoRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerInfo) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfoContact.class)) {
                doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.CustomerInfoContact) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.DeliveryOrderRealm.class)) {
                // The simple name already ends in Realm, so the naming pattern applied to it
                // yields a helper ending in RealmRealmProxy.
                doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.DeliveryOrderRealm) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Login.class)) {
                doit_com_salesky_api_Model_LoginRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Login) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.LoginPermission.class)) {
                doit_com_salesky_api_Model_LoginPermissionRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.LoginPermission) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Lov.class)) {
                // The realm argument is passed unchanged to every helper. This method opens,
                // checks or commits no transaction of its own, so any such handling lies with the
                // caller or the helper.
                doit_com_salesky_api_Model_LovRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Lov) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudCategory.class)) {
                // An exception thrown by any helper call is not caught here and leaves
                // insertOrUpdate directly. If it comes from a single-object call, the iterator
                // helper for the rest of the collection is never reached.
                doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudCategory) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFile.class)) {
                doit_com_salesky_api_Model_MediaCloudFileRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudFile) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileProperty.class)) {
                doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudFileProperty) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileUrl.class)) {
                doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudFileUrl) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudIdName.class)) {
                doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.MediaCloudIdName) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.News.class)) {
                doit_com_salesky_api_Model_NewsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.News) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.NoticeRealm.class)) {
                doit_com_salesky_api_Model_NoticeRealmRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.NoticeRealm) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Permission.class)) {
                doit_com_salesky_api_Model_PermissionRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Permission) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Product.class)) {
                doit_com_salesky_api_Model_ProductRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Product) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Product3D.class)) {
                // Product, Product3D and Product3DMachines share a name prefix but are separate
                // classes. Class.equals never matches by prefix, so a Product3D element cannot be
                // caught by the Product branch above it.
                doit_com_salesky_api_Model_Product3DRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Product3D) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Product3DMachines.class)) {
                doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Product3DMachines) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProductAttributes.class)) {
                doit_com_salesky_api_Model_ProductAttributesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductAttributes) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProductCategory.class)) {
                doit_com_salesky_api_Model_ProductCategoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductCategory) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProductDetails.class)) {
                doit_com_salesky_api_Model_ProductDetailsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductDetails) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProductItems.class)) {
                doit_com_salesky_api_Model_ProductItemsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductItems) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProductList.class)) {
                doit_com_salesky_api_Model_ProductListRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductList) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProductRelation.class)) {
                doit_com_salesky_api_Model_ProductRelationRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductRelation) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProductSpecs.class)) {
                doit_com_salesky_api_Model_ProductSpecsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProductSpecs) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ProjectProgress.class)) {
                doit_com_salesky_api_Model_ProjectProgressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ProjectProgress) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.RealmLong.class)) {
                // RealmLong and RealmString are routed in the same way as every other model class
                // in this chain, with the same cast and the same shared cache.
                doit_com_salesky_api_Model_RealmLongRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RealmLong) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.RealmString.class)) {
                doit_com_salesky_api_Model_RealmStringRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RealmString) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Repair.class)) {
                doit_com_salesky_api_Model_RepairRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Repair) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessages.class)) {
                doit_com_salesky_api_Model_RepairMessagesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairMessages) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessagesRead.class)) {
                doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairMessagesRead) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.RepairProductCategory.class)) {
                doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairProductCategory) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.RepairSkyStatus.class)) {
                doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RepairSkyStatus) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.RequestTime.class)) {
                doit_com_salesky_api_Model_RequestTimeRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.RequestTime) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCase.class)) {
                // SalesCase is followed by many SalesCase-prefixed classes. Each needs its own
                // branch because equality is exact, so adding another such class means adding
                // another branch rather than relying on this one.
                doit_com_salesky_api_Model_SalesCaseRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCase) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseBuyIssue.class)) {
                doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseBuyIssue) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCloseRate.class)) {
                doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseCloseRate) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class)) {
                doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseCustomerLevel) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerSource.class)) {
                doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseCustomerSource) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessages.class)) {
                doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseMessages) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessagesRead.class)) {
                doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseMessagesRead) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePayment.class)) {
                doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCasePayment) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePeriodicity.class)) {
                doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCasePeriodicity) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseProgress.class)) {
                doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseProgress) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseSource.class)) {
                doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseSource) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseStage.class)) {
                doit_com_salesky_api_Model_SalesCaseStageRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseStage) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseType.class)) {
                doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseType) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseUnits.class)) {
                doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SalesCaseUnits) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SaleSkyFile.class)) {
                doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SaleSkyFile) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.ShippingRecord.class)) {
                doit_com_salesky_api_Model_ShippingRecordRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.ShippingRecord) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.SystemEnvironment.class)) {
                doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.SystemEnvironment) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.UserCompanyInfo.class)) {
                doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserCompanyInfo) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.UserGroup.class)) {
                doit_com_salesky_api_Model_UserGroupRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserGroup) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.UserGroupSelection.class)) {
                doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserGroupSelection) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.UserLocalFile.class)) {
                doit_com_salesky_api_Model_UserLocalFileRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.UserLocalFile) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.Users.class)) {
                doit_com_salesky_api_Model_UsersRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.Users) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.WorkLog.class)) {
                doit_com_salesky_api_Model_WorkLogRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkLog) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogLocal.class)) {
                doit_com_salesky_api_Model_WorkLogLocalRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkLogLocal) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogMessages.class)) {
                doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkLogMessages) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.WorklogMessagesRead.class)) {
                doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorklogMessagesRead) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.WorkNature.class)) {
                doit_com_salesky_api_Model_WorkNatureRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkNature) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.api.Model.WorkProgress.class)) {
                doit_com_salesky_api_Model_WorkProgressRealmProxy.insertOrUpdate(realm, (doit.com.salesky.api.Model.WorkProgress) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.AppSettings.class)) {
                // AppSettings is in doit.com.salesky, not the api.Model package, so its helper
                // name has the shorter doit_com_salesky_ prefix. The test compares whole classes,
                // so a class of the same simple name in another package would not match here.
                doit_com_salesky_AppSettingsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.AppSettings) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.login.model.LoginCredentials.class)) {
                // LoginCredentials comes from doit.com.salesky.login.model. Its helper name keeps
                // every package segment, which gives
                // doit_com_salesky_login_model_LoginCredentialsRealmProxy.
                doit_com_salesky_login_model_LoginCredentialsRealmProxy.insertOrUpdate(realm, (doit.com.salesky.login.model.LoginCredentials) firstElement, cache);
            } else if (clazz.equals(doit.com.salesky.Translation.class)) {
                // Translation is the last class this chain knows. Any resolved class not listed up
                // to this point falls to the else below.
                doit_com_salesky_TranslationRealmProxy.insertOrUpdate(realm, (doit.com.salesky.Translation) firstElement, cache);
            } else {
                // Reached only when the first element's resolved class matches no branch above. No
                // helper has been called on this path, so nothing from the collection has been
                // passed on when the exception is thrown.
                throw getMissingProxyClassException(clazz);
            }
            // The second chain runs only if elements remain. For a one-element collection, the
            // next() call above has already used up the iterator, so the method ends after the
            // single-object call.
            if (iterator.hasNext()) {
                // This chain repeats the class tests and passes the iterator instead of a single
                // object. A class added to the first chain but not to this one would have its
                // first element handled. For any collection of two or more, the call would then
                // reach the else at the end of this chain and throw.
                if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
                    // The iterator given here starts at the second element, because next() already
                    // took the first. The helper receives neither the collection nor its size,
                    // only the iterator, the realm and the shared cache.
                    doit_com_salesky_api_Model_AddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarDate.class)) {
                    // clazz is not resolved again here. The value found from the first element,
                    // including the step from a proxy to its superclass, is reused, so the two
                    // chains cannot disagree about which class is meant.
                    doit_com_salesky_api_Model_CalendarDateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarEvent.class)) {
                    doit_com_salesky_api_Model_CalendarEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarRepeat.class)) {
                    doit_com_salesky_api_Model_CalendarRepeatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Company.class)) {
                    doit_com_salesky_api_Model_CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddress.class)) {
                    doit_com_salesky_api_Model_CompanyAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddressForCi.class)) {
                    doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForCi.class)) {
                    doit_com_salesky_api_Model_CompanyForCiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForViewedCi.class)) {
                    doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Contact.class)) {
                    // Continues the Contact example: elements two and three arrive here through
                    // the iterator, together with the cache the first Contact call already used.
                    doit_com_salesky_api_Model_ContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactory.class)) {
                    doit_com_salesky_api_Model_CustomerFactoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactoryContact.class)) {
                    doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfo.class)) {
                    doit_com_salesky_api_Model_CustomerInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfoContact.class)) {
                    doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.DeliveryOrderRealm.class)) {
                    doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Login.class)) {
                    doit_com_salesky_api_Model_LoginRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.LoginPermission.class)) {
                    doit_com_salesky_api_Model_LoginPermissionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Lov.class)) {
                    doit_com_salesky_api_Model_LovRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudCategory.class)) {
                    doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFile.class)) {
                    doit_com_salesky_api_Model_MediaCloudFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileProperty.class)) {
                    doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileUrl.class)) {
                    doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudIdName.class)) {
                    doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.News.class)) {
                    doit_com_salesky_api_Model_NewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.NoticeRealm.class)) {
                    doit_com_salesky_api_Model_NoticeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Permission.class)) {
                    doit_com_salesky_api_Model_PermissionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product.class)) {
                    // Later elements are routed only by the first element's class. If a collection
                    // starts with a Product and later holds a Lov, the Lov is still handed to the
                    // Product iterator helper, and nothing in this method detects the mix.
                    doit_com_salesky_api_Model_ProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product3D.class)) {
                    doit_com_salesky_api_Model_Product3DRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product3DMachines.class)) {
                    doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductAttributes.class)) {
                    doit_com_salesky_api_Model_ProductAttributesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductCategory.class)) {
                    doit_com_salesky_api_Model_ProductCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductDetails.class)) {
                    doit_com_salesky_api_Model_ProductDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductItems.class)) {
                    doit_com_salesky_api_Model_ProductItemsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductList.class)) {
                    doit_com_salesky_api_Model_ProductListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductRelation.class)) {
                    doit_com_salesky_api_Model_ProductRelationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductSpecs.class)) {
                    doit_com_salesky_api_Model_ProductSpecsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProjectProgress.class)) {
                    doit_com_salesky_api_Model_ProjectProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RealmLong.class)) {
                    // RealmLong collections of two or more reach this line after their first
                    // element was written by the matching single-object branch in the first chain.
                    doit_com_salesky_api_Model_RealmLongRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RealmString.class)) {
                    doit_com_salesky_api_Model_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Repair.class)) {
                    doit_com_salesky_api_Model_RepairRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessages.class)) {
                    doit_com_salesky_api_Model_RepairMessagesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessagesRead.class)) {
                    doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairProductCategory.class)) {
                    doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairSkyStatus.class)) {
                    doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RequestTime.class)) {
                    doit_com_salesky_api_Model_RequestTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCase.class)) {
                    // clazz is final and unchanged since it was resolved, so for any class listed
                    // in both chains the two calls always go to helpers for that same class.
                    doit_com_salesky_api_Model_SalesCaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseBuyIssue.class)) {
                    doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCloseRate.class)) {
                    doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class)) {
                    doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerSource.class)) {
                    doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessages.class)) {
                    doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessagesRead.class)) {
                    doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePayment.class)) {
                    doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePeriodicity.class)) {
                    doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseProgress.class)) {
                    doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseSource.class)) {
                    doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseStage.class)) {
                    doit_com_salesky_api_Model_SalesCaseStageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseType.class)) {
                    doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseUnits.class)) {
                    doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SaleSkyFile.class)) {
                    doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ShippingRecord.class)) {
                    doit_com_salesky_api_Model_ShippingRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SystemEnvironment.class)) {
                    doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserCompanyInfo.class)) {
                    doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserGroup.class)) {
                    doit_com_salesky_api_Model_UserGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserGroupSelection.class)) {
                    doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserLocalFile.class)) {
                    doit_com_salesky_api_Model_UserLocalFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Users.class)) {
                    doit_com_salesky_api_Model_UsersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLog.class)) {
                    doit_com_salesky_api_Model_WorkLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogLocal.class)) {
                    doit_com_salesky_api_Model_WorkLogLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogMessages.class)) {
                    doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorklogMessagesRead.class)) {
                    doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkNature.class)) {
                    doit_com_salesky_api_Model_WorkNatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkProgress.class)) {
                    doit_com_salesky_api_Model_WorkProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.AppSettings.class)) {
                    // AppSettings keeps its shorter package prefix in this chain as well, so the
                    // single-object helper and the iterator helper for it are in the same proxy
                    // class.
                    doit_com_salesky_AppSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.login.model.LoginCredentials.class)) {
                    doit_com_salesky_login_model_LoginCredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.Translation.class)) {
                    // Translation is the last class listed here, as in the first chain. The two
                    // chains list the same classes, which keeps the else below from being reached
                    // for any class the first chain accepts.
                    doit_com_salesky_TranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This throw can run only for a class that the first chain matched and this
                    // chain lacks. A class matching nothing has already thrown after the first
                    // chain, before the iterator check.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
