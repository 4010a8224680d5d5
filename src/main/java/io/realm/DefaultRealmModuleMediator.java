package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Pairs each model class of this module with the schema its proxy expects. The class set and the
 * schema map are two separate lists of the same 76 classes, so they must always be edited
 * together.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every class listed here must also appear as a key in getExpectedObjectSchemaInfoMap, and the
     * reverse. A class present in one list but not the other leaves the two views of the schema
     * disagreeing.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // The capacity of 76 equals the number of add calls below. HashSet rounds it up to 128
        // buckets with a resize threshold of 96, so the set never rehashes while it fills. Adding
        // a model class means raising this count and the one in getExpectedObjectSchemaInfoMap
        // together.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(76);
        // The order of the add calls has no effect, since a HashSet keeps no insertion order.
        // Adding the same class twice leaves a single entry, so a duplicate line would go
        // unnoticed while the count of 76 drifts from the real number of classes.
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
        modelClasses.add(doit.com.salesky.AppSettings.class);
        modelClasses.add(doit.com.salesky.login.model.LoginCredentials.class);
        modelClasses.add(doit.com.salesky.Translation.class);
        // The unmodifiable view stops every reader from changing the class list after static
        // initialization. The backing set is referenced only here, so the view cannot change
        // underneath its readers either.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }


    /**
     * Returns one expected schema description per model class, keyed by that class. Each proxy's
     * getExpectedObjectSchemaInfo runs again on every call to this method, not once per process.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map is sized for the 76 model classes and is built fresh on every call, so a caller
        // may add or remove entries without touching the next caller's copy. With the default 0.75
        // load factor a requested 76 becomes a 128-slot table that resizes only past 96 entries,
        // so all 76 puts fit without rehashing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(76);
        // Each value comes from the proxy class named after the model's full class name, with dots
        // turned into underscores and "RealmProxy" appended. For example,
        // doit.com.salesky.api.Model.Address pairs with
        // doit_com_salesky_api_Model_AddressRealmProxy. A key paired with the wrong proxy would
        // describe one class with another's schema.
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
        infoMap.put(doit.com.salesky.api.Model.WorklogMessagesRead.class, doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.WorkNature.class, doit_com_salesky_api_Model_WorkNatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.api.Model.WorkProgress.class, doit_com_salesky_api_Model_WorkProgressRealmProxy.getExpectedObjectSchemaInfo());
        // The last three classes sit outside the Model package but follow the same naming rule.
        // For example, doit.com.salesky.AppSettings pairs with
        // doit_com_salesky_AppSettingsRealmProxy.
        infoMap.put(doit.com.salesky.AppSettings.class, doit_com_salesky_AppSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.login.model.LoginCredentials.class, doit_com_salesky_login_model_LoginCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(doit.com.salesky.Translation.class, doit_com_salesky_TranslationRealmProxy.getExpectedObjectSchemaInfo());
        // Every key above is a distinct class, so no put overwrites another. A repeated key would
        // silently keep only the last value put for it.
        return infoMap;
    }

}
