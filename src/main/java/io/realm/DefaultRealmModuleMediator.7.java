/*
 * Sends a bulk insert of Realm model objects to the generated proxy class for their model, which
 * writes them into a Realm. The insert method takes the first element, works out its model class
 * (going up from a generated RealmObjectProxy to the class it extends) and passes that element to
 * the matching proxy's single-object insert. It then passes the same iterator, now past the first
 * element, to that proxy's iterator-based insert for the rest. One map, made fresh for each call,
 * is shared by both calls. A class outside the 76 listed ends the call with the exception built by
 * the inherited getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts every object in objects and routes all of them by the class of the first element.
     * That element goes through the proxy's single-object insert and the rest through its
     * iterator-based insert, so callers pass objects of one model class. An empty collection
     * returns without calling realm. A null first element fails with NullPointerException at
     * getClass, because instanceof is false for null. Example: three Translation objects take 76
     * equals tests to reach the single insert of the first, then 76 more to reach the iterator
     * insert, which receives the second and third.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both dispatch steps. The first step takes element 0 with next(), and
        // the second hands the same iterator on. This way the first element is not inserted twice
        // and no element is skipped. Passing the collection itself to the second step would give
        // the first element to the proxy again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection so it can hold one entry per object without resizing. HashMap
        // rounds the capacity up to a power of two and grows past 75% full: for 100 objects the
        // table has 128 slots and grows only if more than 96 entries are stored. The map is local
        // to this call and is passed unchanged to every proxy insert below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection this test fails and the method returns with nothing inserted and
        // no exception. The map allocated just above then goes unused.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // a generated RealmProxy or the model class itself
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
                // The chain compares Class objects with equals, so only an exact match counts. A
                // subclass of a listed model that is not itself listed falls through to the else
                // branch. Tests run top to bottom, so Address is found after one comparison and
                // the last entry, Translation, after 76. Reordering the branches changes only this
                // cost, never which proxy is chosen.
                if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
                    // Single-object insert for the element already taken from the iterator. The
                    // cast cannot fail, because clazz came from this object's own class, either
                    // directly or through the proxy's superclass.
                    io.realm.doit_com_salesky_api_Model_AddressRealmProxy.insert(realm, (doit.com.salesky.api.Model.Address) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarDate.class)) {
                    // Every branch has the same shape: cast object to the matched model type and
                    // call that model's proxy. The cast is needed because object is declared only
                    // as RealmModel, while each proxy's insert takes its own model type.
                    io.realm.doit_com_salesky_api_Model_CalendarDateRealmProxy.insert(realm, (doit.com.salesky.api.Model.CalendarDate) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarEvent.class)) {
                    io.realm.doit_com_salesky_api_Model_CalendarEventRealmProxy.insert(realm, (doit.com.salesky.api.Model.CalendarEvent) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarRepeat.class)) {
                    // The proxy methods are called through the class name, so they are static. No
                    // proxy instance is created here; each call gets the same realm and cache that
                    // this method received.
                    io.realm.doit_com_salesky_api_Model_CalendarRepeatRealmProxy.insert(realm, (doit.com.salesky.api.Model.CalendarRepeat) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Company.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyRealmProxy.insert(realm, (doit.com.salesky.api.Model.Company) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddress.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyAddressRealmProxy.insert(realm, (doit.com.salesky.api.Model.CompanyAddress) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddressForCi.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.insert(realm, (doit.com.salesky.api.Model.CompanyAddressForCi) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForCi.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyForCiRealmProxy.insert(realm, (doit.com.salesky.api.Model.CompanyForCi) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForViewedCi.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.insert(realm, (doit.com.salesky.api.Model.CompanyForViewedCi) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Contact.class)) {
                    // Contact is the tenth test. Routing a collection of Contacts therefore costs
                    // ten equals calls in each chain, twenty for the whole method, however many
                    // Contacts the collection holds.
                    io.realm.doit_com_salesky_api_Model_ContactRealmProxy.insert(realm, (doit.com.salesky.api.Model.Contact) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactory.class)) {
                    io.realm.doit_com_salesky_api_Model_CustomerFactoryRealmProxy.insert(realm, (doit.com.salesky.api.Model.CustomerFactory) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactoryContact.class)) {
                    io.realm.doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.insert(realm, (doit.com.salesky.api.Model.CustomerFactoryContact) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfo.class)) {
                    io.realm.doit_com_salesky_api_Model_CustomerInfoRealmProxy.insert(realm, (doit.com.salesky.api.Model.CustomerInfo) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfoContact.class)) {
                    io.realm.doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.insert(realm, (doit.com.salesky.api.Model.CustomerInfoContact) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.DeliveryOrderRealm.class)) {
                    // Each proxy name is the model's package and class joined with underscores,
                    // followed by RealmProxy. A model whose name already ends in Realm therefore
                    // gets the doubled RealmRealmProxy seen here. A new model class needs a branch
                    // in this pattern in both chains, or its inserts end in the exception below.
                    io.realm.doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.insert(realm, (doit.com.salesky.api.Model.DeliveryOrderRealm) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Login.class)) {
                    io.realm.doit_com_salesky_api_Model_LoginRealmProxy.insert(realm, (doit.com.salesky.api.Model.Login) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.LoginPermission.class)) {
                    io.realm.doit_com_salesky_api_Model_LoginPermissionRealmProxy.insert(realm, (doit.com.salesky.api.Model.LoginPermission) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Lov.class)) {
                    io.realm.doit_com_salesky_api_Model_LovRealmProxy.insert(realm, (doit.com.salesky.api.Model.Lov) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudCategory.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.insert(realm, (doit.com.salesky.api.Model.MediaCloudCategory) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFile.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy.insert(realm, (doit.com.salesky.api.Model.MediaCloudFile) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileProperty.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insert(realm, (doit.com.salesky.api.Model.MediaCloudFileProperty) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileUrl.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insert(realm, (doit.com.salesky.api.Model.MediaCloudFileUrl) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudIdName.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.insert(realm, (doit.com.salesky.api.Model.MediaCloudIdName) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.News.class)) {
                    io.realm.doit_com_salesky_api_Model_NewsRealmProxy.insert(realm, (doit.com.salesky.api.Model.News) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.NoticeRealm.class)) {
                    io.realm.doit_com_salesky_api_Model_NoticeRealmRealmProxy.insert(realm, (doit.com.salesky.api.Model.NoticeRealm) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Permission.class)) {
                    io.realm.doit_com_salesky_api_Model_PermissionRealmProxy.insert(realm, (doit.com.salesky.api.Model.Permission) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product.class)) {
                    // Product is found on the 27th comparison. Because the test is equals rather
                    // than isAssignableFrom, Product and the Product-prefixed classes after it
                    // each reach only their own proxy, whatever inheritance links them.
                    io.realm.doit_com_salesky_api_Model_ProductRealmProxy.insert(realm, (doit.com.salesky.api.Model.Product) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product3D.class)) {
                    io.realm.doit_com_salesky_api_Model_Product3DRealmProxy.insert(realm, (doit.com.salesky.api.Model.Product3D) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product3DMachines.class)) {
                    io.realm.doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insert(realm, (doit.com.salesky.api.Model.Product3DMachines) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductAttributes.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductAttributesRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProductAttributes) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductCategory.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductCategoryRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProductCategory) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductDetails.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProductDetails) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductItems.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductItemsRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProductItems) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductList.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductListRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProductList) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductRelation.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProductRelation) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductSpecs.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductSpecsRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProductSpecs) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProjectProgress.class)) {
                    io.realm.doit_com_salesky_api_Model_ProjectProgressRealmProxy.insert(realm, (doit.com.salesky.api.Model.ProjectProgress) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RealmLong.class)) {
                    // RealmLong and RealmString go through the same routing as every other listed
                    // model. The mediator adds no per-class logic beyond choosing which proxy
                    // receives the object.
                    io.realm.doit_com_salesky_api_Model_RealmLongRealmProxy.insert(realm, (doit.com.salesky.api.Model.RealmLong) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RealmString.class)) {
                    io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insert(realm, (doit.com.salesky.api.Model.RealmString) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Repair.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairRealmProxy.insert(realm, (doit.com.salesky.api.Model.Repair) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessages.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairMessagesRealmProxy.insert(realm, (doit.com.salesky.api.Model.RepairMessages) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessagesRead.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.insert(realm, (doit.com.salesky.api.Model.RepairMessagesRead) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairProductCategory.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.insert(realm, (doit.com.salesky.api.Model.RepairProductCategory) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairSkyStatus.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.insert(realm, (doit.com.salesky.api.Model.RepairSkyStatus) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RequestTime.class)) {
                    io.realm.doit_com_salesky_api_Model_RequestTimeRealmProxy.insert(realm, (doit.com.salesky.api.Model.RequestTime) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCase.class)) {
                    // SalesCase is matched on the 46th comparison in each chain. The thirteen
                    // SalesCase-prefixed branches after it are separate classes, and each needs
                    // its own exact match.
                    io.realm.doit_com_salesky_api_Model_SalesCaseRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCase) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseBuyIssue.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseBuyIssue) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCloseRate.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseCloseRate) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseCustomerLevel) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerSource.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseCustomerSource) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessages.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseMessages) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessagesRead.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseMessagesRead) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePayment.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCasePayment) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePeriodicity.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCasePeriodicity) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseProgress.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseProgress) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseSource.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseSource) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseStage.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseStageRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseStage) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseType.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseType) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseUnits.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.insert(realm, (doit.com.salesky.api.Model.SalesCaseUnits) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SaleSkyFile.class)) {
                    io.realm.doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, (doit.com.salesky.api.Model.SaleSkyFile) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ShippingRecord.class)) {
                    io.realm.doit_com_salesky_api_Model_ShippingRecordRealmProxy.insert(realm, (doit.com.salesky.api.Model.ShippingRecord) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SystemEnvironment.class)) {
                    io.realm.doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.insert(realm, (doit.com.salesky.api.Model.SystemEnvironment) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserCompanyInfo.class)) {
                    io.realm.doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.insert(realm, (doit.com.salesky.api.Model.UserCompanyInfo) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserGroup.class)) {
                    io.realm.doit_com_salesky_api_Model_UserGroupRealmProxy.insert(realm, (doit.com.salesky.api.Model.UserGroup) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserGroupSelection.class)) {
                    io.realm.doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.insert(realm, (doit.com.salesky.api.Model.UserGroupSelection) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserLocalFile.class)) {
                    io.realm.doit_com_salesky_api_Model_UserLocalFileRealmProxy.insert(realm, (doit.com.salesky.api.Model.UserLocalFile) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Users.class)) {
                    io.realm.doit_com_salesky_api_Model_UsersRealmProxy.insert(realm, (doit.com.salesky.api.Model.Users) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLog.class)) {
                    // WorkLog sits 68th. Its collections pay 68 comparisons for the first element
                    // and 68 more for the rest, a fixed cost per call rather than per element.
                    io.realm.doit_com_salesky_api_Model_WorkLogRealmProxy.insert(realm, (doit.com.salesky.api.Model.WorkLog) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogLocal.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkLogLocalRealmProxy.insert(realm, (doit.com.salesky.api.Model.WorkLogLocal) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogMessages.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.insert(realm, (doit.com.salesky.api.Model.WorkLogMessages) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorklogMessagesRead.class)) {
                    // The lowercase l in WorklogMessagesRead matches the model class and its proxy
                    // exactly. The class literal and proxy name must be spelled the same way in
                    // both chains for the code to compile and route.
                    io.realm.doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.insert(realm, (doit.com.salesky.api.Model.WorklogMessagesRead) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkNature.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkNatureRealmProxy.insert(realm, (doit.com.salesky.api.Model.WorkNature) object, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkProgress.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkProgressRealmProxy.insert(realm, (doit.com.salesky.api.Model.WorkProgress) object, cache);
                } else if (clazz.equals(doit.com.salesky.AppSettings.class)) {
                    // AppSettings lives outside the Model package, so its proxy name is built from
                    // its own package path. It is routed exactly like the Model classes.
                    io.realm.doit_com_salesky_AppSettingsRealmProxy.insert(realm, (doit.com.salesky.AppSettings) object, cache);
                } else if (clazz.equals(doit.com.salesky.login.model.LoginCredentials.class)) {
                    // LoginCredentials and Login are different Class objects, so the equals test
                    // keeps them apart even though their names overlap. Each reaches only its own
                    // proxy.
                    io.realm.doit_com_salesky_login_model_LoginCredentialsRealmProxy.insert(realm, (doit.com.salesky.login.model.LoginCredentials) object, cache);
                } else if (clazz.equals(doit.com.salesky.Translation.class)) {
                    // Translation is the final entry. Collections of it pass through all 76
                    // comparisons in each chain before reaching their proxy.
                    io.realm.doit_com_salesky_TranslationRealmProxy.insert(realm, (doit.com.salesky.Translation) object, cache);
                } else {
                    // Reached when the first element's class matches none of the 76 listed. The
                    // exception is built by the inherited getMissingProxyClassException and thrown
                    // before any proxy is called, so no element of the collection has been written
                    // yet.
                    throw getMissingProxyClassException(clazz);
                }
            // Runs only for collections of two or more elements. With exactly one element, the
            // single insert above did all the work. clazz is not worked out again here, so the
            // first element's class routes the whole remainder.
            if (iterator.hasNext()) {
                // This chain mirrors the first one entry for entry, in the same order. A class
                // added to only the first chain would have its first element written and would
                // then reach the else branch here for the rest.
                if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
                    // Iterator-based insert: the proxy receives the iterator positioned at the
                    // second element, plus the cache already passed to the single insert. For a
                    // list [a, b, c] it receives b and c.
                    io.realm.doit_com_salesky_api_Model_AddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarDate.class)) {
                    io.realm.doit_com_salesky_api_Model_CalendarDateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarEvent.class)) {
                    io.realm.doit_com_salesky_api_Model_CalendarEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CalendarRepeat.class)) {
                    io.realm.doit_com_salesky_api_Model_CalendarRepeatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Company.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddress.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyAddressForCi.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForCi.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyForCiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CompanyForViewedCi.class)) {
                    io.realm.doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Contact.class)) {
                    io.realm.doit_com_salesky_api_Model_ContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactory.class)) {
                    io.realm.doit_com_salesky_api_Model_CustomerFactoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerFactoryContact.class)) {
                    io.realm.doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfo.class)) {
                    // No cast appears in this chain, because the proxy takes the iterator itself.
                    // Its elements reach the proxy still typed as RealmModel.
                    io.realm.doit_com_salesky_api_Model_CustomerInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.CustomerInfoContact.class)) {
                    io.realm.doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.DeliveryOrderRealm.class)) {
                    io.realm.doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Login.class)) {
                    io.realm.doit_com_salesky_api_Model_LoginRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.LoginPermission.class)) {
                    io.realm.doit_com_salesky_api_Model_LoginPermissionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Lov.class)) {
                    io.realm.doit_com_salesky_api_Model_LovRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudCategory.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFile.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileProperty.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudFileUrl.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.MediaCloudIdName.class)) {
                    io.realm.doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.News.class)) {
                    io.realm.doit_com_salesky_api_Model_NewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.NoticeRealm.class)) {
                    io.realm.doit_com_salesky_api_Model_NoticeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Permission.class)) {
                    io.realm.doit_com_salesky_api_Model_PermissionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product.class)) {
                    // The cache handed on here is the same map instance given to the single-object
                    // insert of the first element. Any entries that call added are visible to this
                    // one.
                    io.realm.doit_com_salesky_api_Model_ProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product3D.class)) {
                    io.realm.doit_com_salesky_api_Model_Product3DRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Product3DMachines.class)) {
                    io.realm.doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductAttributes.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductAttributesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductCategory.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductDetails.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductItems.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductItemsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductList.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductRelation.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProductSpecs.class)) {
                    io.realm.doit_com_salesky_api_Model_ProductSpecsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ProjectProgress.class)) {
                    io.realm.doit_com_salesky_api_Model_ProjectProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RealmLong.class)) {
                    io.realm.doit_com_salesky_api_Model_RealmLongRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RealmString.class)) {
                    io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Repair.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessages.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairMessagesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairMessagesRead.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairProductCategory.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RepairSkyStatus.class)) {
                    io.realm.doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.RequestTime.class)) {
                    io.realm.doit_com_salesky_api_Model_RequestTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCase.class)) {
                    // Elements after the first are not checked against clazz at this point. They
                    // reach the SalesCase proxy only because the first element was a SalesCase.
                    io.realm.doit_com_salesky_api_Model_SalesCaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseBuyIssue.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCloseRate.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseCustomerSource.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessages.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseMessagesRead.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePayment.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCasePeriodicity.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseProgress.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseSource.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseStage.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseStageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseType.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SalesCaseUnits.class)) {
                    io.realm.doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SaleSkyFile.class)) {
                    io.realm.doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.ShippingRecord.class)) {
                    io.realm.doit_com_salesky_api_Model_ShippingRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.SystemEnvironment.class)) {
                    io.realm.doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserCompanyInfo.class)) {
                    io.realm.doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserGroup.class)) {
                    io.realm.doit_com_salesky_api_Model_UserGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserGroupSelection.class)) {
                    io.realm.doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.UserLocalFile.class)) {
                    io.realm.doit_com_salesky_api_Model_UserLocalFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.Users.class)) {
                    io.realm.doit_com_salesky_api_Model_UsersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLog.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkLogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogLocal.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkLogLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkLogMessages.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorklogMessagesRead.class)) {
                    io.realm.doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkNature.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkNatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.api.Model.WorkProgress.class)) {
                    io.realm.doit_com_salesky_api_Model_WorkProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.AppSettings.class)) {
                    // Classes outside the Model package keep the same position in this chain as in
                    // the first: AppSettings is 74th in both. This keeps the two chains easy to
                    // compare when adding or removing a model.
                    io.realm.doit_com_salesky_AppSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.login.model.LoginCredentials.class)) {
                    io.realm.doit_com_salesky_login_model_LoginCredentialsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(doit.com.salesky.Translation.class)) {
                    // Translation is again the last match, after 76 comparisons. Together with the
                    // first chain, a Translation collection costs 152 equals calls per insert.
                    io.realm.doit_com_salesky_TranslationRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
