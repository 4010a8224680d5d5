/*
 * Routes Realm persistence operations for a fixed list of 76 model classes to the static methods
 * of each class's generated proxy class. A static initializer collects the model classes into a
 * shared unmodifiable set. getExpectedObjectSchemaInfoMap pairs the same classes with the schema
 * each proxy reports. createDetachedCopy and insertOrUpdate resolve an object's model class and
 * test it against each listed class in turn until one matches, and a class that matches none ends
 * in the exception from the inherited getMissingProxyClassException. Adding a model means adding
 * it to the set, the map and both dispatch chains.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator lists, stored as Class objects so membership compares
     * identity, not names. Being static final, it is built once per class loader and shared by all
     * instances. The unmodifiable wrapper makes add, remove and clear through this reference throw
     * UnsupportedOperationException, so the contents can only change by editing the static block.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // The set is filled through a local variable so the field is assigned only once every
        // class is in. The initial capacity 76 matches the entry count: HashSet rounds it up to a
        // table of 128 buckets, and with the default load factor 0.75 the resize threshold is 96,
        // so all 76 adds finish without a rehash. Growing the list past 96 entries costs one
        // resize, not correctness.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(76);
        // Adding a class that is already present returns false and leaves the size unchanged, so a
        // duplicated line here would pass without error. Insertion order does not decide HashSet
        // iteration order, so nothing may rely on reading these back in the order written.
        modelClasses.add(doit.com.salesky.api.Model.Address.class);
        modelClasses.add(doit.com.salesky.api.Model.CalendarDate.class);
        modelClasses.add(doit.com.salesky.api.Model.CalendarEvent.class);
        modelClasses.add(doit.com.salesky.api.Model.CalendarRepeat.class);
        modelClasses.add(doit.com.salesky.api.Model.Company.class);
        modelClasses.add(doit.com.salesky.api.Model.CompanyAddress.class);
        modelClasses.add(doit.com.salesky.api.Model.CompanyAddressForCi.class);
        modelClasses.add(doit.com.salesky.api.Model.CompanyForCi.class);
        modelClasses.add(doit.com.salesky.api.Model.CompanyForViewedCi.class);
        modelClasses.add(doit.com.salesky.api.Model.Contact.class);
        modelClasses.add(doit.com.salesky.api.Model.CustomerFactory.class);
        modelClasses.add(doit.com.salesky.api.Model.CustomerFactoryContact.class);
        modelClasses.add(doit.com.salesky.api.Model.CustomerInfo.class);
        modelClasses.add(doit.com.salesky.api.Model.CustomerInfoContact.class);
        modelClasses.add(doit.com.salesky.api.Model.DeliveryOrderRealm.class);
        modelClasses.add(doit.com.salesky.api.Model.Login.class);
        modelClasses.add(doit.com.salesky.api.Model.LoginPermission.class);
        modelClasses.add(doit.com.salesky.api.Model.Lov.class);
        modelClasses.add(doit.com.salesky.api.Model.MediaCloudCategory.class);
        modelClasses.add(doit.com.salesky.api.Model.MediaCloudFile.class);
        modelClasses.add(doit.com.salesky.api.Model.MediaCloudFileProperty.class);
        modelClasses.add(doit.com.salesky.api.Model.MediaCloudFileUrl.class);
        modelClasses.add(doit.com.salesky.api.Model.MediaCloudIdName.class);
        modelClasses.add(doit.com.salesky.api.Model.News.class);
        modelClasses.add(doit.com.salesky.api.Model.NoticeRealm.class);
        modelClasses.add(doit.com.salesky.api.Model.Permission.class);
        modelClasses.add(doit.com.salesky.api.Model.Product.class);
        modelClasses.add(doit.com.salesky.api.Model.Product3D.class);
        modelClasses.add(doit.com.salesky.api.Model.Product3DMachines.class);
        modelClasses.add(doit.com.salesky.api.Model.ProductAttributes.class);
        modelClasses.add(doit.com.salesky.api.Model.ProductCategory.class);
        modelClasses.add(doit.com.salesky.api.Model.ProductDetails.class);
        modelClasses.add(doit.com.salesky.api.Model.ProductItems.class);
        modelClasses.add(doit.com.salesky.api.Model.ProductList.class);
        modelClasses.add(doit.com.salesky.api.Model.ProductRelation.class);
        modelClasses.add(doit.com.salesky.api.Model.ProductSpecs.class);
        modelClasses.add(doit.com.salesky.api.Model.ProjectProgress.class);
        modelClasses.add(doit.com.salesky.api.Model.RealmLong.class);
        modelClasses.add(doit.com.salesky.api.Model.RealmString.class);
        modelClasses.add(doit.com.salesky.api.Model.Repair.class);
        modelClasses.add(doit.com.salesky.api.Model.RepairMessages.class);
        modelClasses.add(doit.com.salesky.api.Model.RepairMessagesRead.class);
        modelClasses.add(doit.com.salesky.api.Model.RepairProductCategory.class);
        modelClasses.add(doit.com.salesky.api.Model.RepairSkyStatus.class);
        modelClasses.add(doit.com.salesky.api.Model.RequestTime.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCase.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseBuyIssue.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseCloseRate.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseCustomerSource.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseMessages.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseMessagesRead.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCasePayment.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCasePeriodicity.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseProgress.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseSource.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseStage.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseType.class);
        modelClasses.add(doit.com.salesky.api.Model.SalesCaseUnits.class);
        // The api.Model entries follow case-insensitive alphabetical order, which is why
        // SaleSkyFile sits after SalesCaseUnits: ignoring case, "saleskyfile" and "salescaseunits"
        // first differ at the sixth letter, k against c, and c sorts first. The map and both
        // dispatch chains use the same order, so keeping it when adding a model makes the four
        // lists easy to line up.
        modelClasses.add(doit.com.salesky.api.Model.SaleSkyFile.class);
        modelClasses.add(doit.com.salesky.api.Model.ShippingRecord.class);
        modelClasses.add(doit.com.salesky.api.Model.SystemEnvironment.class);
        modelClasses.add(doit.com.salesky.api.Model.UserCompanyInfo.class);
        modelClasses.add(doit.com.salesky.api.Model.UserGroup.class);
        modelClasses.add(doit.com.salesky.api.Model.UserGroupSelection.class);
        modelClasses.add(doit.com.salesky.api.Model.UserLocalFile.class);
        modelClasses.add(doit.com.salesky.api.Model.Users.class);
        modelClasses.add(doit.com.salesky.api.Model.WorkLog.class);
        modelClasses.add(doit.com.salesky.api.Model.WorkLogLocal.class);
        modelClasses.add(doit.com.salesky.api.Model.WorkLogMessages.class);
        modelClasses.add(doit.com.salesky.api.Model.WorklogMessagesRead.class);
        modelClasses.add(doit.com.salesky.api.Model.WorkNature.class);
        modelClasses.add(doit.com.salesky.api.Model.WorkProgress.class);
        // The last three models live outside the api.Model package. Membership is decided by the
        // Class object alone, so a model from any package is handled the same way as long as it
        // has a proxy and appears in every list.
        modelClasses.add(doit.com.salesky.AppSettings.class);
        modelClasses.add(doit.com.salesky.login.model.LoginCredentials.class);
        modelClasses.add(doit.com.salesky.Translation.class);
        // The wrapped set is published only after the last add, so no reader ever sees a partly
        // filled set. Java runs this static block to completion under the class initialization
        // lock before any other thread can read MODEL_CLASSES. The local modelClasses reference
        // goes out of scope here, which leaves the wrapper as the only path to the contents.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }


    /**
     * Builds a new map on every call by asking each proxy for its expected schema through its
     * static getExpectedObjectSchemaInfo, so one call makes 76 proxy calls. The caller owns the
     * returned mutable map, and changes to it do not reach later calls. The keys must be the same
     * classes as in MODEL_CLASSES; a class added to only one of them leaves the two descriptions
     * of the module disagreeing.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized to the 76 entries for the same reason as the set above: 76 rounds up to 128
        // buckets with a resize threshold of 96, so the puts never trigger a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(76);
        // The value comes entirely from the proxy; this class computes nothing about the schema.
        // The proxy name is derived from the key: doit.com.salesky.api.Model.Address becomes
        // doit_com_salesky_api_Model_AddressRealmProxy by replacing each dot with an underscore
        // and appending RealmProxy.
        infoMap.put(doit.com.salesky.api.Model.Address.class, doit_com_salesky_api_Model_AddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CalendarDate.class, doit_com_salesky_api_Model_CalendarDateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CalendarEvent.class, doit_com_salesky_api_Model_CalendarEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CalendarRepeat.class, doit_com_salesky_api_Model_CalendarRepeatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Company.class, doit_com_salesky_api_Model_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CompanyAddress.class, doit_com_salesky_api_Model_CompanyAddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CompanyAddressForCi.class, doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CompanyForCi.class, doit_com_salesky_api_Model_CompanyForCiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CompanyForViewedCi.class, doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Contact.class, doit_com_salesky_api_Model_ContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CustomerFactory.class, doit_com_salesky_api_Model_CustomerFactoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CustomerFactoryContact.class, doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CustomerInfo.class, doit_com_salesky_api_Model_CustomerInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.CustomerInfoContact.class, doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.getExpectedObjectSchemaInfo());
        // The RealmProxy suffix is appended verbatim even when the model name already ends in
        // Realm. That gives DeliveryOrderRealmRealmProxy here and NoticeRealmRealmProxy a few
        // lines down.
        infoMap.put(doit.com.salesky.api.Model.DeliveryOrderRealm.class, doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Login.class, doit_com_salesky_api_Model_LoginRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.LoginPermission.class, doit_com_salesky_api_Model_LoginPermissionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Lov.class, doit_com_salesky_api_Model_LovRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.MediaCloudCategory.class, doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.MediaCloudFile.class, doit_com_salesky_api_Model_MediaCloudFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.MediaCloudFileProperty.class, doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.MediaCloudFileUrl.class, doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.MediaCloudIdName.class, doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.News.class, doit_com_salesky_api_Model_NewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.NoticeRealm.class, doit_com_salesky_api_Model_NoticeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Permission.class, doit_com_salesky_api_Model_PermissionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Product.class, doit_com_salesky_api_Model_ProductRealmProxy.getExpectedObjectSchemaInfo());
        // Only dots are rewritten when a proxy is named, while digits and letter case are kept. So
        // Product3D and Product3DMachines map to Product3DRealmProxy and
        // Product3DMachinesRealmProxy, which differ only by the Machines part.
        infoMap.put(doit.com.salesky.api.Model.Product3D.class, doit_com_salesky_api_Model_Product3DRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Product3DMachines.class, doit_com_salesky_api_Model_Product3DMachinesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProductAttributes.class, doit_com_salesky_api_Model_ProductAttributesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProductCategory.class, doit_com_salesky_api_Model_ProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProductDetails.class, doit_com_salesky_api_Model_ProductDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProductItems.class, doit_com_salesky_api_Model_ProductItemsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProductList.class, doit_com_salesky_api_Model_ProductListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProductRelation.class, doit_com_salesky_api_Model_ProductRelationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProductSpecs.class, doit_com_salesky_api_Model_ProductSpecsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ProjectProgress.class, doit_com_salesky_api_Model_ProjectProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.RealmLong.class, doit_com_salesky_api_Model_RealmLongRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.RealmString.class, doit_com_salesky_api_Model_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Repair.class, doit_com_salesky_api_Model_RepairRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.RepairMessages.class, doit_com_salesky_api_Model_RepairMessagesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.RepairMessagesRead.class, doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.RepairProductCategory.class, doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.RepairSkyStatus.class, doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.RequestTime.class, doit_com_salesky_api_Model_RequestTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCase.class, doit_com_salesky_api_Model_SalesCaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseBuyIssue.class, doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseCloseRate.class, doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseCustomerLevel.class, doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseCustomerSource.class, doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseMessages.class, doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseMessagesRead.class, doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCasePayment.class, doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCasePeriodicity.class, doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseProgress.class, doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseSource.class, doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseStage.class, doit_com_salesky_api_Model_SalesCaseStageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseType.class, doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SalesCaseUnits.class, doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SaleSkyFile.class, doit_com_salesky_api_Model_SaleSkyFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.ShippingRecord.class, doit_com_salesky_api_Model_ShippingRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.SystemEnvironment.class, doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.UserCompanyInfo.class, doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.UserGroup.class, doit_com_salesky_api_Model_UserGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.UserGroupSelection.class, doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.UserLocalFile.class, doit_com_salesky_api_Model_UserLocalFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.Users.class, doit_com_salesky_api_Model_UsersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.WorkLog.class, doit_com_salesky_api_Model_WorkLogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.WorkLogLocal.class, doit_com_salesky_api_Model_WorkLogLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.WorkLogMessages.class, doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.getExpectedObjectSchemaInfo());
        // Class names are case-sensitive, so the lowercase l in WorklogMessagesRead carries into
        // its proxy name and sets it apart from WorkLogMessages above. Typing either name with the
        // other casing would refer to a different class.
        infoMap.put(doit.com.salesky.api.Model.WorklogMessagesRead.class, doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.WorkNature.class, doit_com_salesky_api_Model_WorkNatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.WorkProgress.class, doit_com_salesky_api_Model_WorkProgressRealmProxy.getExpectedObjectSchemaInfo());
        // A model in a shorter package gets a shorter proxy name: doit.com.salesky.AppSettings
        // maps to doit_com_salesky_AppSettingsRealmProxy, with no api_Model segment.
        infoMap.put(doit.com.salesky.AppSettings.class, doit_com_salesky_AppSettingsRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are Class objects, so api.Model.Login and login.model.LoginCredentials never
        // collide even though both package paths contain login. A put with a key that is already
        // present would instead overwrite the earlier value without error.
        infoMap.put(doit.com.salesky.login.model.LoginCredentials.class, doit_com_salesky_login_model_LoginCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.Translation.class, doit_com_salesky_TranslationRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map holds one entry per distinct key put above, 76 in all, the same count
        // as MODEL_CLASSES.
        return infoMap;
    }


    /**
     * Makes an unmanaged copy of a proxy object by handing it to the static createDetachedCopy of
     * the proxy for its model class. It passes 0 as the starting depth and forwards maxDepth and
     * cache unchanged; this method neither reads nor writes the cache. The (E) casts are unchecked
     * because E is erased, hence the suppressed warning. A null realmObject throws
     * NullPointerException at getClass before any branch runs.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The precondition is that realmObject is a proxy instance whose direct superclass is the
        // model class, so a doit_com_salesky_api_Model_AddressRealmProxy object resolves to
        // Address. A plain Address created with new resolves to Address's own superclass instead.
        // That matches no branch unless the superclass is itself a listed model, so the call ends
        // in the throw at the bottom.
        Class clazz = realmObject.getClass().getSuperclass();

        // Class.equals compares identity, so only the exact class passes; a deeper subclass of
        // Address fails this and every later test. Once the superclass is known to be Address, the
        // downcast of realmObject to Address always succeeds, because an instance of a subclass is
        // an instance of its superclass.
        if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
            // With the raw Class type, clazz.cast checks at run time that the proxy's copy is an
            // Address and returns it as Object. The (E) cast that follows is erased and checks
            // nothing, so a mismatch with the caller's E would only show where the caller uses the
            // result.
            return (E) clazz.cast(doit_com_salesky_api_Model_AddressRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.Address) realmObject, 0, maxDepth, cache));
        }
        // Every branch returns, so these separate if statements behave like an else-if chain: at
        // most one runs, and falling past the last reaches the throw. Because all tested classes
        // differ, the order of the branches changes only how many comparisons are made, never
        // which proxy is chosen.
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
        if (clazz.equals(doit.com.salesky.api.Model.WorklogMessagesRead.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorklogMessagesRead) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.WorkNature.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkNatureRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorkNature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.api.Model.WorkProgress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkProgressRealmProxy.createDetachedCopy((doit.com.salesky.api.Model.WorkProgress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.AppSettings.class)) {
            return (E) clazz.cast(doit_com_salesky_AppSettingsRealmProxy.createDetachedCopy((doit.com.salesky.AppSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(doit.com.salesky.login.model.LoginCredentials.class)) {
            return (E) clazz.cast(doit_com_salesky_login_model_LoginCredentialsRealmProxy.createDetachedCopy((doit.com.salesky.login.model.LoginCredentials) realmObject, 0, maxDepth, cache));
        }
        // Translation is the 76th test, so an object of this class costs 76 Class comparisons
        // before its copy starts. An unmatched class also costs 76 before the throw, while
        // Address, tested first, costs one.
        if (clazz.equals(doit.com.salesky.Translation.class)) {
            return (E) clazz.cast(doit_com_salesky_TranslationRealmProxy.createDetachedCopy((doit.com.salesky.Translation) realmObject, 0, maxDepth, cache));
        }
        // Reached when the resolved class is none of the 76, for example for an object created
        // with new rather than a proxy, or for a model outside this module. The exception is built
        // by the inherited getMissingProxyClassException and thrown here. So every path leaves the
        // method either with a proxy's result or with an exception.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public boolean transformerApplied() {
        // Reports a fixed true; nothing in this class reads or changes the answer.
        return true;
    }


    /**
     * Writes one object through the proxy for its model class. Unlike createDetachedCopy, this
     * accepts both proxies and plain instances, so a proxy of Address and an Address built with
     * new both reach the Address branch. The realm and the cache map are passed to the proxy as
     * they are, so anything the proxy records in the cache is visible to the caller afterwards. A
     * null object fails the instanceof test and then throws NullPointerException at getClass.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Proxies are dispatched by the model class they extend
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
        // The branches do not return, so they must be chained with else. That way the final else
        // runs only when no class matched. Independent if statements followed by the throw would
        // make every matched object throw after its write.
        if (clazz.equals(doit.com.salesky.api.Model.Address.class)) {
            // Whether clazz came from the object itself or from its superclass, object is an
            // instance of Address once this test passes, so the downcast succeeds in both cases.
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
            // Reached for any class outside the 76, including a subclass that is not a proxy. A
            // plain class MyAddress extends Address resolves to MyAddress, matches nothing, and
            // throws here before any proxy is called, so nothing is written.
            throw getMissingProxyClassException(clazz);
        }
    }

}
