/*
 * Turns a requested model class into a new instance of its matching proxy type, and reports the
 * set of model classes the mediator handles. newInstance first loads the shared object context
 * with the realm, row, column info, default-value flag and excluded field names. It then calls
 * checkClass and walks one equals chain over the model classes, constructing the proxy for the
 * first match. The context is cleared in a finally block, so it holds the caller's values only
 * while one proxy is being built, on success and on every exception path. getModelClasses hands
 * out the static MODEL_CLASSES set as it is.
 */
package io.realm;

import doit.com.salesky.AppSettings;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Address;
import doit.com.salesky.api.Model.CalendarDate;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.CalendarRepeat;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.CompanyAddress;
import doit.com.salesky.api.Model.CompanyAddressForCi;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.CompanyForViewedCi;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.CustomerFactory;
import doit.com.salesky.api.Model.CustomerFactoryContact;
import doit.com.salesky.api.Model.CustomerInfo;
import doit.com.salesky.api.Model.CustomerInfoContact;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.LoginPermission;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.api.Model.MediaCloudFileProperty;
import doit.com.salesky.api.Model.MediaCloudFileUrl;
import doit.com.salesky.api.Model.MediaCloudIdName;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.api.Model.NoticeRealm;
import doit.com.salesky.api.Model.Permission;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.Product3D;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.api.Model.ProductAttributes;
import doit.com.salesky.api.Model.ProductCategory;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.ProductItems;
import doit.com.salesky.api.Model.ProductList;
import doit.com.salesky.api.Model.ProductRelation;
import doit.com.salesky.api.Model.ProductSpecs;
import doit.com.salesky.api.Model.ProjectProgress;
import doit.com.salesky.api.Model.RealmLong;
import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessages;
import doit.com.salesky.api.Model.RepairMessagesRead;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.SalesCaseBuyIssue;
import doit.com.salesky.api.Model.SalesCaseCloseRate;
import doit.com.salesky.api.Model.SalesCaseCustomerLevel;
import doit.com.salesky.api.Model.SalesCaseCustomerSource;
import doit.com.salesky.api.Model.SalesCaseMessages;
import doit.com.salesky.api.Model.SalesCaseMessagesRead;
import doit.com.salesky.api.Model.SalesCasePayment;
import doit.com.salesky.api.Model.SalesCasePeriodicity;
import doit.com.salesky.api.Model.SalesCaseProgress;
import doit.com.salesky.api.Model.SalesCaseSource;
import doit.com.salesky.api.Model.SalesCaseStage;
import doit.com.salesky.api.Model.SalesCaseType;
import doit.com.salesky.api.Model.SalesCaseUnits;
import doit.com.salesky.api.Model.ShippingRecord;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserCompanyInfo;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.api.Model.UserGroupSelection;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.Users;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.api.Model.WorkNature;
import doit.com.salesky.api.Model.WorkProgress;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.login.model.LoginCredentials;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each model class to its generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * One static set shared by every mediator instance and every caller of getModelClasses.
     * newInstance never reads it, so a class placed in this set without a matching branch in the
     * equals chain still ends in getMissingProxyClassException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds the proxy for clazz. baseRealm, row, columnInfo, acceptDefaultValue and excludeFields
     * go only into the object context. clazz is checked and then compared. Every branch constructs
     * its proxy with a no-argument constructor, and clazz.cast gives the result the caller's type
     * E.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once, outside the try, so the context object filled below is the same one
        // cleared in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything after the fetch sits inside the try, so objectContext.clear() still runs if
        // the cast of baseRealm fails, if checkClass throws, or if the missing-proxy exception is
        // thrown.
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here, so a value of any other
            // type raises ClassCastException before set runs. The values are stored before any
            // proxy is constructed, so they are already in place while the matching constructor
            // below executes.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled but before any comparison, so whatever
            // it rejects never reaches the equals chain, and the finally block still clears the
            // context in that case.
            checkClass(clazz);

            // Each branch tests exact Class equality, not assignability, so a subclass of a model
            // class matches none of them and ends in the else. The chain is checked top to bottom:
            // Address matches on the first comparison, while Translation, the last of the 76
            // branches, is reached only after 75 failed equals calls. Proxy names follow one
            // pattern: the model's package with dots turned into underscores, then the simple
            // name, then RealmProxy. For example, doit.com.salesky.api.Model.Address gives
            // doit_com_salesky_api_Model_AddressRealmProxy.
            if (clazz.equals(Address.class)) {
                // clazz.cast checks the new proxy against the requested class at run time, and
                // throws ClassCastException here instead of returning if the proxy is not of that
                // type.
                return clazz.cast(new doit_com_salesky_api_Model_AddressRealmProxy());
            } else if (clazz.equals(CalendarDate.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CalendarDateRealmProxy());
            } else if (clazz.equals(CalendarEvent.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CalendarEventRealmProxy());
            } else if (clazz.equals(CalendarRepeat.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CalendarRepeatRealmProxy());
            } else if (clazz.equals(Company.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyRealmProxy());
            } else if (clazz.equals(CompanyAddress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyAddressRealmProxy());
            } else if (clazz.equals(CompanyAddressForCi.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy());
            } else if (clazz.equals(CompanyForCi.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyForCiRealmProxy());
            } else if (clazz.equals(CompanyForViewedCi.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy());
            } else if (clazz.equals(Contact.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ContactRealmProxy());
            } else if (clazz.equals(CustomerFactory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerFactoryRealmProxy());
            } else if (clazz.equals(CustomerFactoryContact.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy());
            } else if (clazz.equals(CustomerInfo.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerInfoRealmProxy());
            } else if (clazz.equals(CustomerInfoContact.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerInfoContactRealmProxy());
            } else if (clazz.equals(DeliveryOrderRealm.class)) {
                // The simple name already ends in Realm and the pattern still appends RealmProxy,
                // giving DeliveryOrderRealmRealmProxy. NoticeRealm below follows the same rule.
                return clazz.cast(new doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy());
            } else if (clazz.equals(Login.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_LoginRealmProxy());
            } else if (clazz.equals(LoginPermission.class)) {
                // Login and LoginPermission are distinct Class objects, so equals keeps them apart
                // even though one name begins with the other.
                return clazz.cast(new doit_com_salesky_api_Model_LoginPermissionRealmProxy());
            } else if (clazz.equals(Lov.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_LovRealmProxy());
            } else if (clazz.equals(MediaCloudCategory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy());
            } else if (clazz.equals(MediaCloudFile.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudFileRealmProxy());
            } else if (clazz.equals(MediaCloudFileProperty.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy());
            } else if (clazz.equals(MediaCloudFileUrl.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy());
            } else if (clazz.equals(MediaCloudIdName.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy());
            } else if (clazz.equals(News.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_NewsRealmProxy());
            } else if (clazz.equals(NoticeRealm.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_NoticeRealmRealmProxy());
            } else if (clazz.equals(Permission.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_PermissionRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductRealmProxy());
            } else if (clazz.equals(Product3D.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_Product3DRealmProxy());
            } else if (clazz.equals(Product3DMachines.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_Product3DMachinesRealmProxy());
            } else if (clazz.equals(ProductAttributes.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductAttributesRealmProxy());
            } else if (clazz.equals(ProductCategory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductCategoryRealmProxy());
            } else if (clazz.equals(ProductDetails.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductDetailsRealmProxy());
            } else if (clazz.equals(ProductItems.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductItemsRealmProxy());
            } else if (clazz.equals(ProductList.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductListRealmProxy());
            } else if (clazz.equals(ProductRelation.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductRelationRealmProxy());
            } else if (clazz.equals(ProductSpecs.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductSpecsRealmProxy());
            } else if (clazz.equals(ProjectProgress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProjectProgressRealmProxy());
            } else if (clazz.equals(RealmLong.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RealmLongRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RealmStringRealmProxy());
            } else if (clazz.equals(Repair.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairRealmProxy());
            } else if (clazz.equals(RepairMessages.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairMessagesRealmProxy());
            } else if (clazz.equals(RepairMessagesRead.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairMessagesReadRealmProxy());
            } else if (clazz.equals(RepairProductCategory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairProductCategoryRealmProxy());
            } else if (clazz.equals(RepairSkyStatus.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairSkyStatusRealmProxy());
            } else if (clazz.equals(RequestTime.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RequestTimeRealmProxy());
            } else if (clazz.equals(SalesCase.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseRealmProxy());
            } else if (clazz.equals(SalesCaseBuyIssue.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy());
            } else if (clazz.equals(SalesCaseCloseRate.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy());
            } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy());
            } else if (clazz.equals(SalesCaseCustomerSource.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy());
            } else if (clazz.equals(SalesCaseMessages.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy());
            } else if (clazz.equals(SalesCaseMessagesRead.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy());
            } else if (clazz.equals(SalesCasePayment.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCasePaymentRealmProxy());
            } else if (clazz.equals(SalesCasePeriodicity.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy());
            } else if (clazz.equals(SalesCaseProgress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseProgressRealmProxy());
            } else if (clazz.equals(SalesCaseSource.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseSourceRealmProxy());
            } else if (clazz.equals(SalesCaseStage.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseStageRealmProxy());
            } else if (clazz.equals(SalesCaseType.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseTypeRealmProxy());
            } else if (clazz.equals(SalesCaseUnits.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy());
            } else if (clazz.equals(SaleSkyFile.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SaleSkyFileRealmProxy());
            } else if (clazz.equals(ShippingRecord.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ShippingRecordRealmProxy());
            } else if (clazz.equals(SystemEnvironment.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SystemEnvironmentRealmProxy());
            } else if (clazz.equals(UserCompanyInfo.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserCompanyInfoRealmProxy());
            } else if (clazz.equals(UserGroup.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserGroupRealmProxy());
            } else if (clazz.equals(UserGroupSelection.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserGroupSelectionRealmProxy());
            } else if (clazz.equals(UserLocalFile.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserLocalFileRealmProxy());
            } else if (clazz.equals(Users.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UsersRealmProxy());
            } else if (clazz.equals(WorkLog.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkLogRealmProxy());
            } else if (clazz.equals(WorkLogLocal.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkLogLocalRealmProxy());
            } else if (clazz.equals(WorkLogMessages.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkLogMessagesRealmProxy());
            } else if (clazz.equals(WorklogMessagesRead.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy());
            } else if (clazz.equals(WorkNature.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkNatureRealmProxy());
            } else if (clazz.equals(WorkProgress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkProgressRealmProxy());
            } else if (clazz.equals(AppSettings.class)) {
                return clazz.cast(new doit_com_salesky_AppSettingsRealmProxy());
            } else if (clazz.equals(LoginCredentials.class)) {
                return clazz.cast(new doit_com_salesky_login_model_LoginCredentialsRealmProxy());
            } else if (clazz.equals(Translation.class)) {
                return clazz.cast(new doit_com_salesky_TranslationRealmProxy());
            } else {
                // getMissingProxyClassException only builds the exception and this line throws it.
                // This is the chain's only exit that returns no proxy, and the finally block still
                // clears the context on the way out.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal return or exception, so the values set for one call do
            // not remain in the context after this method returns or throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the static set itself without copying or wrapping it, so every caller receives the
     * same object that newInstance never consults.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
