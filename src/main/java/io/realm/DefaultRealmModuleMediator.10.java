/*
 * Creates or updates a stored model object from a JSONObject by handing the work to the proxy
 * class for that object's exact model type. The caller passes the model class, the open Realm, the
 * JSON and an update flag. The single method checks the class, then walks an if-else chain of
 * exact class comparisons. At the first match it passes realm, json and update unchanged to that
 * proxy's static createOrUpdateUsingJsonObject and casts the result back to the requested type.
 * The class has no fields, so calls share no state beyond the Realm handed in, and a class with no
 * branch ends in the exception built by getMissingProxyClassException.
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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module. The model classes it can serve are exactly those tested
 * in the chain below, 76 in all: 73 from the api.Model package, AppSettings and Translation from
 * the top-level package, and LoginCredentials from the login.model package. Adding a new model
 * class means adding an import and a branch here. A class without a branch compiles and is
 * accepted by the caller's type bound, but every JSON call for it reaches the throw at the end of
 * the chain.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the object the matching proxy produced, typed as E. Each branch holds no logic of
     * its own, so parsing fields, deciding between a new row and an existing one when update is
     * true, and reading nested objects all happen inside the proxy. Any JSONException a proxy
     * raises is not caught here and propagates straight to the caller, so a malformed field ends
     * the call with nothing returned.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any comparison, so the base class validates the argument first, not the
        // first equals call below. Every later branch can therefore call clazz.equals without its
        // own check.
        checkClass(clazz);
        // Class.equals is an identity test, so only the exact model class matches. A subclass of
        // Address, or a proxy class itself, fails every branch. For example, passing the class of
        // an object already read from the Realm walks all 76 tests and reaches the throw, while
        // passing Address.class stops here on the first test.
        if (clazz.equals(Address.class)) {
            // clazz.cast checks at run time that the proxy's return value is an instance of
            // Address and throws ClassCastException if it isn't. The outer (E) cast is unchecked
            // and adds no check of its own; it only tells the compiler the value fits the generic
            // return type.
            return (E) clazz.cast(doit_com_salesky_api_Model_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarDate.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CalendarDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarEvent.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CalendarEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarRepeat.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CalendarRepeatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Company.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyAddress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyForCi.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyForCiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Contact.class)) {
            // Every proxy name is the model's fully qualified name with dots turned into
            // underscores, followed by RealmProxy. Here, doit.com.salesky.api.Model.Contact
            // becomes doit_com_salesky_api_Model_ContactRealmProxy.
            return (E) clazz.cast(doit_com_salesky_api_Model_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerFactory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerFactoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerInfo.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            // The rule is applied even when the model name already ends in Realm, so
            // DeliveryOrderRealm maps to a proxy whose name repeats the word:
            // DeliveryOrderRealmRealmProxy.
            return (E) clazz.cast(doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Login.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_LoginRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoginPermission.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_LoginPermissionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Lov.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_LovRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaCloudFile.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(News.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NoticeRealm.class)) {
            // NoticeRealm follows the same rule as DeliveryOrderRealm, giving
            // NoticeRealmRealmProxy with the word doubled.
            return (E) clazz.cast(doit_com_salesky_api_Model_NoticeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Permission.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_PermissionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product3D.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_Product3DRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product3DMachines.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductAttributes.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCategory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductDetails.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductItems.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductList.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductRelation.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductSpecs.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProductSpecsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProjectProgress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ProjectProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLong.class)) {
            // RealmLong and RealmString are treated like any other model here. Their objects get
            // their own branches and proxies, so JSON for them can be turned into stored objects
            // directly through this method.
            return (E) clazz.cast(doit_com_salesky_api_Model_RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Repair.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairMessages.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairMessagesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairProductCategory.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RequestTime.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_RequestTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCase.class)) {
            // Within the api.Model package the branches are sorted by simple name without regard
            // to case. That is why the nine SalesCase types come before SaleSkyFile, since c sorts
            // before k once case is ignored. The order has no effect on which proxy is chosen,
            // because each test is an exact match and no two branches share a class. It only
            // changes how many comparisons a call makes before it finds its branch.
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCasePayment.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseSource.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseStage.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseStageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseType.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaleSkyFile.class)) {
            // SaleSkyFile sits after all nine SalesCase types because of the case-insensitive
            // order. The lookup still finds it by its exact class.
            return (E) clazz.cast(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShippingRecord.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_ShippingRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SystemEnvironment.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserGroup.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserGroupSelection.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserLocalFile.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UserLocalFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Users.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_UsersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkLog.class)) {
            // WorkLog and WorkLogLocal are separate model classes with separate proxies. Writing
            // JSON for one never touches the table of the other.
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkLogLocal.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkLogLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkLogMessages.class)) {
            // WorkLogMessages, with a capital L, is a different class from WorklogMessagesRead in
            // the next branch. The imports and proxy names keep each spelling exactly, so copying
            // one branch to build another means keeping the casing intact.
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            // The lowercase l in Worklog carries into the proxy name. Under the case-insensitive
            // order this branch sorts before WorkNature, since l comes before n.
            return (E) clazz.cast(doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkNature.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkNatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkProgress.class)) {
            return (E) clazz.cast(doit_com_salesky_api_Model_WorkProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppSettings.class)) {
            // AppSettings lives in the top-level package, not in api.Model. Its proxy name
            // therefore has no api_Model segment: doit_com_salesky_AppSettingsRealmProxy.
            return (E) clazz.cast(doit_com_salesky_AppSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoginCredentials.class)) {
            // LoginCredentials comes from the login.model subpackage, with a lowercase model
            // unlike api.Model. That path becomes login_model in the proxy name.
            return (E) clazz.cast(doit_com_salesky_login_model_LoginCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Translation.class)) {
            // Translation is the last listed class, so a call for it makes 76 equals tests before
            // it reaches its proxy. This chain costs time in proportion to a class's position, one
            // comparison per earlier branch.
            return (E) clazz.cast(doit_com_salesky_TranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for any class that passed checkClass but matches none of the 76 branches.
            // The base class builds the exception and this method throws it, so the caller never
            // receives null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
