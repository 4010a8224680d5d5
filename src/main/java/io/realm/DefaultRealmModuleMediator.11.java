/*
 * Maps a requested model class to the proxy class that reads that model from an Android JsonReader
 * into a Realm, and returns the proxy's result typed as the requested class. Control enters
 * createUsingJsonStream and first passes through the base class's checkClass. It then walks a
 * single if/else-if chain that compares the Class object against 76 model classes in turn. The
 * first exact match hands the same realm and reader to that class's proxy, and no match ends in
 * the exception built by getMissingProxyClassException. The mediator declares no fields, so
 * callers share nothing through it beyond the realm and reader they pass in.
 */
package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/**
 * The class body holds a single override, so every JSON-stream creation request that reaches this
 * mediator for any listed model goes through the one dispatch chain below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Builds a model object from a JSON stream by routing the requested class to its generated proxy.
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Runs before any comparison. The chain below calls clazz.equals, so a null clazz that got
        // past this call would throw NullPointerException at the first branch rather than reaching
        // the missing-proxy exception at the end.
        checkClass(clazz);

        // Each test is Class equality, which matches only the exact class: a subclass of Address,
        // including any proxy subclass, fails every branch and ends at the final else. Address is
        // tested first, so a request for it costs one comparison. The order of the tests only
        // changes how many comparisons run, never which branch is taken, because a Class can equal
        // at most one of these literals.
        if (clazz.equals(Address.class)) {
            // The proxy name is the model's fully qualified name with dots replaced by
            // underscores, followed by RealmProxy: doit.com.salesky.api.Model.Address becomes
            // doit_com_salesky_api_Model_AddressRealmProxy. The realm and reader pass through
            // unchanged, and this method reads no tokens itself, so where the reader stands
            // afterwards depends on the proxy. clazz.cast checks the returned object at runtime: a
            // null result passes through as null, and an object that is not of type E raises
            // ClassCastException.
            return clazz.cast(doit_com_salesky_api_Model_AddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarDate.class)) {
            // Any IOException thrown by a proxy propagates out of this method unchanged, since no
            // branch catches it; the same holds for every branch below.
            return clazz.cast(doit_com_salesky_api_Model_CalendarDateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarRepeat.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarRepeatRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Company.class)) {
            // Company, CompanyAddress, CompanyAddressForCi, CompanyForCi and CompanyForViewedCi
            // each have their own branch. A request for CompanyForCi never falls back to Company,
            // because no branch tests assignability, only equality.
            return clazz.cast(doit_com_salesky_api_Model_CompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyAddress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyForCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyForCiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Contact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerFactory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerFactoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerInfo.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            // DeliveryOrderRealm shows the naming rule applied literally: its proxy name ends in
            // RealmRealmProxy because the model name already ends in Realm.
            return clazz.cast(doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Login.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LoginRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoginPermission.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LoginPermissionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Lov.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LovRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaCloudFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(doit_com_salesky_api_Model_NewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NoticeRealm.class)) {
            // The proxy name carries the same doubled suffix as in the delivery order branch,
            // because the model is named NoticeRealm.
            return clazz.cast(doit_com_salesky_api_Model_NoticeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Permission.class)) {
            return clazz.cast(doit_com_salesky_api_Model_PermissionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product3D.class)) {
            // Product3D and Product3DMachines are separate branches. Because the test is exact
            // equality, the shorter name never catches the longer one, so their relative order has
            // no effect on the result.
            return clazz.cast(doit_com_salesky_api_Model_Product3DRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product3DMachines.class)) {
            return clazz.cast(doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductAttributes.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductAttributesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductDetails.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductItems.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductList.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductRelation.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductSpecs.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductSpecsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProjectProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProjectProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLong.class)) {
            // RealmLong and RealmString are dispatched exactly like the other models, each through
            // its own proxy. A request for either one goes through the same cast check as every
            // other branch.
            return clazz.cast(doit_com_salesky_api_Model_RealmLongRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Repair.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairMessagesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairProductCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RequestTime.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RequestTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCase.class)) {
            // The fourteen SalesCase-prefixed models follow, each with its own exact-match branch.
            // A request for SalesCaseUnits passes every earlier test, including SalesCase, before
            // it matches, which is what makes a shared prefix harmless here.
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCasePayment.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseSource.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseStage.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseStageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseType.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaleSkyFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShippingRecord.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ShippingRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SystemEnvironment.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserGroup.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserGroupSelection.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserLocalFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserLocalFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Users.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UsersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkLog.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkLogLocal.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogLocalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkLogMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkNature.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkNatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppSettings.class)) {
            return clazz.cast(doit_com_salesky_AppSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoginCredentials.class)) {
            return clazz.cast(doit_com_salesky_login_model_LoginCredentialsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(doit_com_salesky_TranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached only when clazz equals none of the 76 classes above, for example a model
            // that has no matching branch; such a request runs all 76 comparisons first.
            // getMissingProxyClassException returns the exception, and this line throws it. Adding
            // a model therefore needs its import, a branch in the same form and its proxy class;
            // until all three exist, requests for it end here.
            throw getMissingProxyClassException(clazz);
        }
    }

}
