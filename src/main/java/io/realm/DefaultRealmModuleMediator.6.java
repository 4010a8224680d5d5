/*
 * Routes the insert of any persisted model object to the proxy class that writes that model type
 * into a Realm. insert first works out the object's model class, unwrapping one level of proxy
 * subclass. It then walks an if/else chain that compares that class for exact equality against
 * each model type the module handles. On a match it casts the object and passes the same realm and
 * cache map to that type's static proxy insert, so all bookkeeping for one call lives in the
 * caller's map. A class with no branch ends in the exception supplied by the RealmProxyMediator
 * base class, and nothing is written.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The annotation takes no arguments, so every attribute keeps its default. The set of types this
 * mediator can actually insert is exactly the set named by the branches of insert below.
 */
@RealmModule()
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Dispatches the insert to the generated proxy of the model's own class
    @SuppressWarnings("cast")
@Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Objects already managed by a Realm are RealmObjectProxy instances whose superclass is
        // the model, so getSuperclass recovers the model class. An unmanaged object such as new
        // Contact() gives Contact.class directly. Only one level is unwrapped, so an unmanaged
        // instance of a subclass of a model matches no branch and reaches the exception. A null
        // object fails the instanceof test and then throws NullPointerException at getClass,
        // before any branch runs.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each test uses Class.equals, an exact match rather than instanceof, so at most one
        // branch can fire for a given class. The order of branches changes only how many
        // comparisons run before a match, never which proxy is picked. For example, a managed
        // Address proxy resolves to Address.class at the line above and stops at this first test.
        if (clazz.equals(Address.class)) {
            // The cast cannot fail, because clazz equalled Address.class and a proxy instance is a
            // subclass of Address. The cache map is the caller's own instance, passed on without
            // copying. Anything a proxy stores in it stays visible to the caller and to later
            // inserts that reuse the same map.
            doit_com_salesky_api_Model_AddressRealmProxy.insert(realm, (Address) object, cache);
        } else if (clazz.equals(CalendarDate.class)) {
            doit_com_salesky_api_Model_CalendarDateRealmProxy.insert(realm, (CalendarDate) object, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            doit_com_salesky_api_Model_CalendarEventRealmProxy.insert(realm, (CalendarEvent) object, cache);
        } else if (clazz.equals(CalendarRepeat.class)) {
            doit_com_salesky_api_Model_CalendarRepeatRealmProxy.insert(realm, (CalendarRepeat) object, cache);
        } else if (clazz.equals(Company.class)) {
            doit_com_salesky_api_Model_CompanyRealmProxy.insert(realm, (Company) object, cache);
        } else if (clazz.equals(CompanyAddress.class)) {
            doit_com_salesky_api_Model_CompanyAddressRealmProxy.insert(realm, (CompanyAddress) object, cache);
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.insert(realm, (CompanyAddressForCi) object, cache);
        } else if (clazz.equals(CompanyForCi.class)) {
            doit_com_salesky_api_Model_CompanyForCiRealmProxy.insert(realm, (CompanyForCi) object, cache);
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.insert(realm, (CompanyForViewedCi) object, cache);
        } else if (clazz.equals(Contact.class)) {
            // Worked trace: an unmanaged Contact fails the nine tests above it (Address through
            // CompanyForViewedCi), matches the test above this line, and is written by the Contact
            // proxy. No later branch is evaluated.
            doit_com_salesky_api_Model_ContactRealmProxy.insert(realm, (Contact) object, cache);
        } else if (clazz.equals(CustomerFactory.class)) {
            doit_com_salesky_api_Model_CustomerFactoryRealmProxy.insert(realm, (CustomerFactory) object, cache);
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.insert(realm, (CustomerFactoryContact) object, cache);
        } else if (clazz.equals(CustomerInfo.class)) {
            doit_com_salesky_api_Model_CustomerInfoRealmProxy.insert(realm, (CustomerInfo) object, cache);
        } else if (clazz.equals(CustomerInfoContact.class)) {
            doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.insert(realm, (CustomerInfoContact) object, cache);
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            // Each proxy name is the model's package path with dots replaced by underscores,
            // followed by the class name and RealmProxy. The suffix is appended even when the
            // model name already ends in Realm, which gives DeliveryOrderRealmRealmProxy here and
            // NoticeRealmRealmProxy further down.
            doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.insert(realm, (DeliveryOrderRealm) object, cache);
        } else if (clazz.equals(Login.class)) {
            doit_com_salesky_api_Model_LoginRealmProxy.insert(realm, (Login) object, cache);
        } else if (clazz.equals(LoginPermission.class)) {
            doit_com_salesky_api_Model_LoginPermissionRealmProxy.insert(realm, (LoginPermission) object, cache);
        } else if (clazz.equals(Lov.class)) {
            doit_com_salesky_api_Model_LovRealmProxy.insert(realm, (Lov) object, cache);
        } else if (clazz.equals(MediaCloudCategory.class)) {
            doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.insert(realm, (MediaCloudCategory) object, cache);
        } else if (clazz.equals(MediaCloudFile.class)) {
            doit_com_salesky_api_Model_MediaCloudFileRealmProxy.insert(realm, (MediaCloudFile) object, cache);
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insert(realm, (MediaCloudFileProperty) object, cache);
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insert(realm, (MediaCloudFileUrl) object, cache);
        } else if (clazz.equals(MediaCloudIdName.class)) {
            doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.insert(realm, (MediaCloudIdName) object, cache);
        } else if (clazz.equals(News.class)) {
            doit_com_salesky_api_Model_NewsRealmProxy.insert(realm, (News) object, cache);
        } else if (clazz.equals(NoticeRealm.class)) {
            doit_com_salesky_api_Model_NoticeRealmRealmProxy.insert(realm, (NoticeRealm) object, cache);
        } else if (clazz.equals(Permission.class)) {
            doit_com_salesky_api_Model_PermissionRealmProxy.insert(realm, (Permission) object, cache);
        } else if (clazz.equals(Product.class)) {
            doit_com_salesky_api_Model_ProductRealmProxy.insert(realm, (Product) object, cache);
        } else if (clazz.equals(Product3D.class)) {
            doit_com_salesky_api_Model_Product3DRealmProxy.insert(realm, (Product3D) object, cache);
        } else if (clazz.equals(Product3DMachines.class)) {
            doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insert(realm, (Product3DMachines) object, cache);
        } else if (clazz.equals(ProductAttributes.class)) {
            doit_com_salesky_api_Model_ProductAttributesRealmProxy.insert(realm, (ProductAttributes) object, cache);
        } else if (clazz.equals(ProductCategory.class)) {
            doit_com_salesky_api_Model_ProductCategoryRealmProxy.insert(realm, (ProductCategory) object, cache);
        } else if (clazz.equals(ProductDetails.class)) {
            doit_com_salesky_api_Model_ProductDetailsRealmProxy.insert(realm, (ProductDetails) object, cache);
        } else if (clazz.equals(ProductItems.class)) {
            doit_com_salesky_api_Model_ProductItemsRealmProxy.insert(realm, (ProductItems) object, cache);
        } else if (clazz.equals(ProductList.class)) {
            doit_com_salesky_api_Model_ProductListRealmProxy.insert(realm, (ProductList) object, cache);
        } else if (clazz.equals(ProductRelation.class)) {
            doit_com_salesky_api_Model_ProductRelationRealmProxy.insert(realm, (ProductRelation) object, cache);
        } else if (clazz.equals(ProductSpecs.class)) {
            doit_com_salesky_api_Model_ProductSpecsRealmProxy.insert(realm, (ProductSpecs) object, cache);
        } else if (clazz.equals(ProjectProgress.class)) {
            doit_com_salesky_api_Model_ProjectProgressRealmProxy.insert(realm, (ProjectProgress) object, cache);
        } else if (clazz.equals(RealmLong.class)) {
            doit_com_salesky_api_Model_RealmLongRealmProxy.insert(realm, (RealmLong) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            doit_com_salesky_api_Model_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(Repair.class)) {
            doit_com_salesky_api_Model_RepairRealmProxy.insert(realm, (Repair) object, cache);
        } else if (clazz.equals(RepairMessages.class)) {
            doit_com_salesky_api_Model_RepairMessagesRealmProxy.insert(realm, (RepairMessages) object, cache);
        } else if (clazz.equals(RepairMessagesRead.class)) {
            doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.insert(realm, (RepairMessagesRead) object, cache);
        } else if (clazz.equals(RepairProductCategory.class)) {
            doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.insert(realm, (RepairProductCategory) object, cache);
        } else if (clazz.equals(RepairSkyStatus.class)) {
            doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.insert(realm, (RepairSkyStatus) object, cache);
        } else if (clazz.equals(RequestTime.class)) {
            doit_com_salesky_api_Model_RequestTimeRealmProxy.insert(realm, (RequestTime) object, cache);
        } else if (clazz.equals(SalesCase.class)) {
            doit_com_salesky_api_Model_SalesCaseRealmProxy.insert(realm, (SalesCase) object, cache);
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.insert(realm, (SalesCaseBuyIssue) object, cache);
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.insert(realm, (SalesCaseCloseRate) object, cache);
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.insert(realm, (SalesCaseCustomerLevel) object, cache);
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.insert(realm, (SalesCaseCustomerSource) object, cache);
        } else if (clazz.equals(SalesCaseMessages.class)) {
            doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.insert(realm, (SalesCaseMessages) object, cache);
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.insert(realm, (SalesCaseMessagesRead) object, cache);
        } else if (clazz.equals(SalesCasePayment.class)) {
            doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.insert(realm, (SalesCasePayment) object, cache);
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.insert(realm, (SalesCasePeriodicity) object, cache);
        } else if (clazz.equals(SalesCaseProgress.class)) {
            doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.insert(realm, (SalesCaseProgress) object, cache);
        } else if (clazz.equals(SalesCaseSource.class)) {
            doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.insert(realm, (SalesCaseSource) object, cache);
        } else if (clazz.equals(SalesCaseStage.class)) {
            doit_com_salesky_api_Model_SalesCaseStageRealmProxy.insert(realm, (SalesCaseStage) object, cache);
        } else if (clazz.equals(SalesCaseType.class)) {
            doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.insert(realm, (SalesCaseType) object, cache);
        } else if (clazz.equals(SalesCaseUnits.class)) {
            doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.insert(realm, (SalesCaseUnits) object, cache);
        } else if (clazz.equals(SaleSkyFile.class)) {
            doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, (SaleSkyFile) object, cache);
        } else if (clazz.equals(ShippingRecord.class)) {
            doit_com_salesky_api_Model_ShippingRecordRealmProxy.insert(realm, (ShippingRecord) object, cache);
        } else if (clazz.equals(SystemEnvironment.class)) {
            doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.insert(realm, (SystemEnvironment) object, cache);
        } else if (clazz.equals(UserCompanyInfo.class)) {
            doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.insert(realm, (UserCompanyInfo) object, cache);
        } else if (clazz.equals(UserGroup.class)) {
            doit_com_salesky_api_Model_UserGroupRealmProxy.insert(realm, (UserGroup) object, cache);
        } else if (clazz.equals(UserGroupSelection.class)) {
            doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.insert(realm, (UserGroupSelection) object, cache);
        } else if (clazz.equals(UserLocalFile.class)) {
            doit_com_salesky_api_Model_UserLocalFileRealmProxy.insert(realm, (UserLocalFile) object, cache);
        } else if (clazz.equals(Users.class)) {
            doit_com_salesky_api_Model_UsersRealmProxy.insert(realm, (Users) object, cache);
        } else if (clazz.equals(WorkLog.class)) {
            doit_com_salesky_api_Model_WorkLogRealmProxy.insert(realm, (WorkLog) object, cache);
        } else if (clazz.equals(WorkLogLocal.class)) {
            doit_com_salesky_api_Model_WorkLogLocalRealmProxy.insert(realm, (WorkLogLocal) object, cache);
        } else if (clazz.equals(WorkLogMessages.class)) {
            doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.insert(realm, (WorkLogMessages) object, cache);
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.insert(realm, (WorklogMessagesRead) object, cache);
        } else if (clazz.equals(WorkNature.class)) {
            doit_com_salesky_api_Model_WorkNatureRealmProxy.insert(realm, (WorkNature) object, cache);
        } else if (clazz.equals(WorkProgress.class)) {
            doit_com_salesky_api_Model_WorkProgressRealmProxy.insert(realm, (WorkProgress) object, cache);
        } else if (clazz.equals(AppSettings.class)) {
            doit_com_salesky_AppSettingsRealmProxy.insert(realm, (AppSettings) object, cache);
        } else if (clazz.equals(LoginCredentials.class)) {
            doit_com_salesky_login_model_LoginCredentialsRealmProxy.insert(realm, (LoginCredentials) object, cache);
        } else if (clazz.equals(Translation.class)) {
            // Translation is the final match in the chain, so an object of this type passes
            // through every preceding comparison first. That makes it the most expensive supported
            // type to dispatch, though the cost is only a linear run of Class.equals checks.
            doit_com_salesky_TranslationRealmProxy.insert(realm, (Translation) object, cache);
        } else {
            // Reached for any class that has no branch. That includes a model class added to the
            // schema without a matching case here, and an unmanaged subclass of a listed model.
            // The base class builds the exception and it is thrown, so no proxy is called and
            // nothing is written for this object. Supporting a new model type therefore needs a
            // new branch and its import before inserts of that type succeed.
            throw getMissingProxyClassException(clazz);
        }
    }
}
