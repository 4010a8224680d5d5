/*
 * Looks up the column metadata for one Realm model class by testing the class against each known
 * model in turn and handing the schema description to that model's matching proxy. The single
 * method runs an inherited class check first, then walks a chain of exact equality tests; the
 * first match returns that proxy's ColumnInfo and ends the search. The class declares no fields,
 * so each call depends only on its arguments, the inherited helpers and the proxies. A class
 * outside the chain ends in the exception built by the inherited helper instead of a null result.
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
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Extending RealmProxyMediator lets Realm reach every model through one object: a caller holds
 * this mediator, passes it a model class, and the override answers by choosing that class's proxy.
 * Adding a model needs both its import and a branch below; a model left out still compiles but
 * fails at runtime in the final else.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Returns the ColumnInfo for clazz, built from schemaInfo by the proxy tied to that exact
     * class. schemaInfo is passed through untouched, so every proxy reads the same schema
     * description, and this method reads nothing from it itself. No path returns null: each branch
     * returns a proxy result and the last one throws.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Must run before any equals call; without it a null clazz would fail at the first
        // comparison with a bare NullPointerException instead of whatever the inherited check
        // reports.
        checkClass(clazz);
        // Matching uses Class.equals, which compares Class objects, so only the exact model class
        // hits a branch. A subclass, including a generated proxy class that extends the model, is
        // unequal to every entry and reaches the exception. Branch order changes only how many
        // tests run, not which one wins, since no two branches test the same class: Address
        // matches on the first test, Translation only on the 76th.
        if (clazz.equals(Address.class)) {
            // Each proxy name is the model's full package with dots turned into underscores, then
            // the simple class name, then RealmProxy; Address in doit.com.salesky.api.Model gives
            // doit_com_salesky_api_Model_AddressRealmProxy.
            return doit_com_salesky_api_Model_AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarDate.class)) {
            return doit_com_salesky_api_Model_CalendarDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent.class)) {
            return doit_com_salesky_api_Model_CalendarEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarRepeat.class)) {
            return doit_com_salesky_api_Model_CalendarRepeatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Company.class)) {
            return doit_com_salesky_api_Model_CompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyAddress.class)) {
            return doit_com_salesky_api_Model_CompanyAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyForCi.class)) {
            return doit_com_salesky_api_Model_CompanyForCiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Contact.class)) {
            return doit_com_salesky_api_Model_ContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerFactory.class)) {
            return doit_com_salesky_api_Model_CustomerFactoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerInfo.class)) {
            return doit_com_salesky_api_Model_CustomerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            return doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Login.class)) {
            return doit_com_salesky_api_Model_LoginRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoginPermission.class)) {
            return doit_com_salesky_api_Model_LoginPermissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Lov.class)) {
            return doit_com_salesky_api_Model_LovRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudFile.class)) {
            return doit_com_salesky_api_Model_MediaCloudFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(News.class)) {
            return doit_com_salesky_api_Model_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NoticeRealm.class)) {
            return doit_com_salesky_api_Model_NoticeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Permission.class)) {
            return doit_com_salesky_api_Model_PermissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            return doit_com_salesky_api_Model_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product3D.class)) {
            return doit_com_salesky_api_Model_Product3DRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product3DMachines.class)) {
            return doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductAttributes.class)) {
            return doit_com_salesky_api_Model_ProductAttributesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductCategory.class)) {
            return doit_com_salesky_api_Model_ProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductDetails.class)) {
            return doit_com_salesky_api_Model_ProductDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductItems.class)) {
            return doit_com_salesky_api_Model_ProductItemsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductList.class)) {
            return doit_com_salesky_api_Model_ProductListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductRelation.class)) {
            return doit_com_salesky_api_Model_ProductRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductSpecs.class)) {
            return doit_com_salesky_api_Model_ProductSpecsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProjectProgress.class)) {
            return doit_com_salesky_api_Model_ProjectProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmLong.class)) {
            return doit_com_salesky_api_Model_RealmLongRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return doit_com_salesky_api_Model_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Repair.class)) {
            return doit_com_salesky_api_Model_RepairRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairMessages.class)) {
            return doit_com_salesky_api_Model_RepairMessagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairProductCategory.class)) {
            return doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RequestTime.class)) {
            return doit_com_salesky_api_Model_RequestTimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCase.class)) {
            return doit_com_salesky_api_Model_SalesCaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCasePayment.class)) {
            return doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseSource.class)) {
            return doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseStage.class)) {
            return doit_com_salesky_api_Model_SalesCaseStageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseType.class)) {
            return doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaleSkyFile.class)) {
            return doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShippingRecord.class)) {
            return doit_com_salesky_api_Model_ShippingRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SystemEnvironment.class)) {
            return doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserGroup.class)) {
            return doit_com_salesky_api_Model_UserGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserGroupSelection.class)) {
            return doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserLocalFile.class)) {
            return doit_com_salesky_api_Model_UserLocalFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Users.class)) {
            return doit_com_salesky_api_Model_UsersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkLog.class)) {
            return doit_com_salesky_api_Model_WorkLogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkLogLocal.class)) {
            return doit_com_salesky_api_Model_WorkLogLocalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkLogMessages.class)) {
            return doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            return doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkNature.class)) {
            return doit_com_salesky_api_Model_WorkNatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkProgress.class)) {
            return doit_com_salesky_api_Model_WorkProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppSettings.class)) {
            return doit_com_salesky_AppSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoginCredentials.class)) {
            return doit_com_salesky_login_model_LoginCredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Translation.class)) {
            return doit_com_salesky_TranslationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // The inherited helper builds the exception from clazz and this line throws it; since
            // createColumnInfo declares no throws clause, what is thrown must be an unchecked
            // exception, so callers get a runtime failure rather than a ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

}
