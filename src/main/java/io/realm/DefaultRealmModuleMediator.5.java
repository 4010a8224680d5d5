/*
 * Sends a model object that is being written into a Realm to the copy-or-update routine of the
 * proxy class for its exact model type. The single method first reduces the argument to its model
 * class, taking the superclass when the object is already a proxy. It then walks an if-else chain
 * of 76 class equality tests. The matching branch fetches that class's column info from the
 * realm's schema, narrows it to the proxy's own column-info type, and passes it to the proxy
 * together with the object, the update flag, the cache map and the import flags. The result is
 * cast back to the caller's type, and a class with no branch ends in the exception supplied by the
 * base mediator.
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
import java.util.Set;

/**
 * Marked as a Realm module and extending the library's RealmProxyMediator, the type through which
 * Realm reaches per-class proxy code. Every step below works only on the arguments of the call and
 * on the realm passed in.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Takes an object of any model class tested below and returns what the matching proxy's
     * copyOrUpdate returns, typed as the caller's E. The update flag, the cache map and the flags
     * set are never read here; they are forwarded as they are. Any choice between inserting and
     * updating therefore happens inside the proxy. A null realmObject fails with a
     * NullPointerException at getClass while the class is being worked out, before any branch is
     * tried.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // Each test uses equals on Class objects, so only the exact model class matches. A
        // subclass that is not a proxy keeps its own class in clazz and falls through every branch
        // to the exception at the end. Example: an unmanaged Address gives clazz Address directly.
        // A managed Address is an instance of its proxy class, so getSuperclass gives Address.
        // Both reach this branch.
        if (clazz.equals(Address.class)) {
            // Arguments are evaluated left to right: the realm, then the schema lookup with its
            // cast to the proxy's column-info type, then the cast of realmObject to Address. The
            // last cast cannot fail here, because reaching this branch means the object is an
            // Address or a proxy extending it. The column-info cast is needed because the proxy's
            // method is declared to take that narrower type. It throws ClassCastException if the
            // schema returns any other type for Address.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_AddressRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class), (Address) realmObject, update, cache, flags));
        } else if (clazz.equals(CalendarDate.class)) {
            // Every branch repeats the three steps of the Address branch, changing only the model
            // class, its proxy and the proxy's nested column-info class; keeping those names in
            // step is what makes a branch correct. The proxy name is the model's package with dots
            // turned into underscores, then the simple class name, then RealmProxy. So
            // doit.com.salesky.api.Model.CalendarDate maps to
            // doit_com_salesky_api_Model_CalendarDateRealmProxy.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CalendarDateRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CalendarDateRealmProxy.CalendarDateColumnInfo) realm.getSchema().getColumnInfo(CalendarDate.class), (CalendarDate) realmObject, update, cache, flags));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CalendarEventRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CalendarEventRealmProxy.CalendarEventColumnInfo) realm.getSchema().getColumnInfo(CalendarEvent.class), (CalendarEvent) realmObject, update, cache, flags));
        } else if (clazz.equals(CalendarRepeat.class)) {
            // The schema is asked for column info on every call. Nothing is kept between calls in
            // this method, so the lookup runs again even for repeated copies of the same class.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CalendarRepeatRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CalendarRepeatRealmProxy.CalendarRepeatColumnInfo) realm.getSchema().getColumnInfo(CalendarRepeat.class), (CalendarRepeat) realmObject, update, cache, flags));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CompanyRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(Company.class), (Company) realmObject, update, cache, flags));
        } else if (clazz.equals(CompanyAddress.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CompanyAddressRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CompanyAddressRealmProxy.CompanyAddressColumnInfo) realm.getSchema().getColumnInfo(CompanyAddress.class), (CompanyAddress) realmObject, update, cache, flags));
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            // Names are used exactly as they stand, including suffixes like the one on this class.
            // The proxy and column-info names repeat the model name character for character, so
            // renaming the model means renaming both references in this line and the class test
            // above it.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.CompanyAddressForCiColumnInfo) realm.getSchema().getColumnInfo(CompanyAddressForCi.class), (CompanyAddressForCi) realmObject, update, cache, flags));
        } else if (clazz.equals(CompanyForCi.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CompanyForCiRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CompanyForCiRealmProxy.CompanyForCiColumnInfo) realm.getSchema().getColumnInfo(CompanyForCi.class), (CompanyForCi) realmObject, update, cache, flags));
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            // Closely related names such as CompanyForCi and CompanyForViewedCi do not interfere
            // with each other. Equality of Class objects ignores names and prefixes, so each class
            // has its own branch and its own proxy.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.CompanyForViewedCiColumnInfo) realm.getSchema().getColumnInfo(CompanyForViewedCi.class), (CompanyForViewedCi) realmObject, update, cache, flags));
        } else if (clazz.equals(Contact.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ContactRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), (Contact) realmObject, update, cache, flags));
        } else if (clazz.equals(CustomerFactory.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CustomerFactoryRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CustomerFactoryRealmProxy.CustomerFactoryColumnInfo) realm.getSchema().getColumnInfo(CustomerFactory.class), (CustomerFactory) realmObject, update, cache, flags));
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.CustomerFactoryContactColumnInfo) realm.getSchema().getColumnInfo(CustomerFactoryContact.class), (CustomerFactoryContact) realmObject, update, cache, flags));
        } else if (clazz.equals(CustomerInfo.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CustomerInfoRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CustomerInfoRealmProxy.CustomerInfoColumnInfo) realm.getSchema().getColumnInfo(CustomerInfo.class), (CustomerInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.CustomerInfoContactColumnInfo) realm.getSchema().getColumnInfo(CustomerInfoContact.class), (CustomerInfoContact) realmObject, update, cache, flags));
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            // A model name that already ends in Realm still gains the RealmProxy suffix, giving
            // DeliveryOrderRealmRealmProxy. The doubled word is what the naming rule produces, and
            // the reference resolves only in that form.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.DeliveryOrderRealmColumnInfo) realm.getSchema().getColumnInfo(DeliveryOrderRealm.class), (DeliveryOrderRealm) realmObject, update, cache, flags));
        } else if (clazz.equals(Login.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_LoginRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_LoginRealmProxy.LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class), (Login) realmObject, update, cache, flags));
        } else if (clazz.equals(LoginPermission.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_LoginPermissionRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_LoginPermissionRealmProxy.LoginPermissionColumnInfo) realm.getSchema().getColumnInfo(LoginPermission.class), (LoginPermission) realmObject, update, cache, flags));
        } else if (clazz.equals(Lov.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_LovRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_LovRealmProxy.LovColumnInfo) realm.getSchema().getColumnInfo(Lov.class), (Lov) realmObject, update, cache, flags));
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.MediaCloudCategoryColumnInfo) realm.getSchema().getColumnInfo(MediaCloudCategory.class), (MediaCloudCategory) realmObject, update, cache, flags));
        } else if (clazz.equals(MediaCloudFile.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy.MediaCloudFileColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFile.class), (MediaCloudFile) realmObject, update, cache, flags));
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.MediaCloudFilePropertyColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileProperty.class), (MediaCloudFileProperty) realmObject, update, cache, flags));
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.MediaCloudFileUrlColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileUrl.class), (MediaCloudFileUrl) realmObject, update, cache, flags));
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.MediaCloudIdNameColumnInfo) realm.getSchema().getColumnInfo(MediaCloudIdName.class), (MediaCloudIdName) realmObject, update, cache, flags));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_NewsRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_NewsRealmProxy.NewsColumnInfo) realm.getSchema().getColumnInfo(News.class), (News) realmObject, update, cache, flags));
        } else if (clazz.equals(NoticeRealm.class)) {
            // NoticeRealm follows the same rule, so its proxy is NoticeRealmRealmProxy. Its
            // column-info class is the simple name plus ColumnInfo, NoticeRealmColumnInfo, without
            // the proxy suffix.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_NoticeRealmRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_NoticeRealmRealmProxy.NoticeRealmColumnInfo) realm.getSchema().getColumnInfo(NoticeRealm.class), (NoticeRealm) realmObject, update, cache, flags));
        } else if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_PermissionRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_PermissionRealmProxy.PermissionColumnInfo) realm.getSchema().getColumnInfo(Permission.class), (Permission) realmObject, update, cache, flags));
        } else if (clazz.equals(Product.class)) {
            // clazz.cast turns whatever the proxy returns into the generic E. With clazz equal to
            // Product.class, it throws ClassCastException only if the result is neither null nor a
            // Product.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class), (Product) realmObject, update, cache, flags));
        } else if (clazz.equals(Product3D.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_Product3DRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_Product3DRealmProxy.Product3DColumnInfo) realm.getSchema().getColumnInfo(Product3D.class), (Product3D) realmObject, update, cache, flags));
        } else if (clazz.equals(Product3DMachines.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_Product3DMachinesRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_Product3DMachinesRealmProxy.Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class), (Product3DMachines) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductAttributes.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductAttributesRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductAttributesRealmProxy.ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class), (ProductAttributes) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductCategory.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductCategoryRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductCategoryRealmProxy.ProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductCategory.class), (ProductCategory) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductDetails.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy.ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class), (ProductDetails) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductItems.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductItemsRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductItemsRealmProxy.ProductItemsColumnInfo) realm.getSchema().getColumnInfo(ProductItems.class), (ProductItems) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductList.class)) {
            // One realm argument feeds both the schema lookup and the proxy call. The column info
            // therefore always comes from the schema of the realm the object is being written
            // into.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductListRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductListRealmProxy.ProductListColumnInfo) realm.getSchema().getColumnInfo(ProductList.class), (ProductList) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductRelation.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy.ProductRelationColumnInfo) realm.getSchema().getColumnInfo(ProductRelation.class), (ProductRelation) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductSpecs.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProductSpecsRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProductSpecsRealmProxy.ProductSpecsColumnInfo) realm.getSchema().getColumnInfo(ProductSpecs.class), (ProductSpecs) realmObject, update, cache, flags));
        } else if (clazz.equals(ProjectProgress.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ProjectProgressRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ProjectProgressRealmProxy.ProjectProgressColumnInfo) realm.getSchema().getColumnInfo(ProjectProgress.class), (ProjectProgress) realmObject, update, cache, flags));
        } else if (clazz.equals(RealmLong.class)) {
            // Classes whose names begin with Realm are ordinary model classes as far as this
            // method goes. They take the same path through the schema and their proxy as every
            // other branch.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RealmLongRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), (RealmLong) realmObject, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) realmObject, update, cache, flags));
        } else if (clazz.equals(Repair.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RepairRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RepairRealmProxy.RepairColumnInfo) realm.getSchema().getColumnInfo(Repair.class), (Repair) realmObject, update, cache, flags));
        } else if (clazz.equals(RepairMessages.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RepairMessagesRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RepairMessagesRealmProxy.RepairMessagesColumnInfo) realm.getSchema().getColumnInfo(RepairMessages.class), (RepairMessages) realmObject, update, cache, flags));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.RepairMessagesReadColumnInfo) realm.getSchema().getColumnInfo(RepairMessagesRead.class), (RepairMessagesRead) realmObject, update, cache, flags));
        } else if (clazz.equals(RepairProductCategory.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.RepairProductCategoryColumnInfo) realm.getSchema().getColumnInfo(RepairProductCategory.class), (RepairProductCategory) realmObject, update, cache, flags));
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.RepairSkyStatusColumnInfo) realm.getSchema().getColumnInfo(RepairSkyStatus.class), (RepairSkyStatus) realmObject, update, cache, flags));
        } else if (clazz.equals(RequestTime.class)) {
            // Branches run mostly in letter order by simple name, but the order has no effect on
            // the result. Each test is an exact class match and no class is tested twice, so at
            // most one branch can apply to a given object.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_RequestTimeRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RequestTimeRealmProxy.RequestTimeColumnInfo) realm.getSchema().getColumnInfo(RequestTime.class), (RequestTime) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCase.class)) {
            // The cost of reaching a branch grows with its position. An object of this class
            // matches on the 46th test, after being compared with every class listed before it.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseRealmProxy.SalesCaseColumnInfo) realm.getSchema().getColumnInfo(SalesCase.class), (SalesCase) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.SalesCaseBuyIssueColumnInfo) realm.getSchema().getColumnInfo(SalesCaseBuyIssue.class), (SalesCaseBuyIssue) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.SalesCaseCloseRateColumnInfo) realm.getSchema().getColumnInfo(SalesCaseCloseRate.class), (SalesCaseCloseRate) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.SalesCaseCustomerLevelColumnInfo) realm.getSchema().getColumnInfo(SalesCaseCustomerLevel.class), (SalesCaseCustomerLevel) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.SalesCaseCustomerSourceColumnInfo) realm.getSchema().getColumnInfo(SalesCaseCustomerSource.class), (SalesCaseCustomerSource) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseMessages.class)) {
            // The cache map is passed down as the same instance, not a copy. Whatever the proxy
            // records in it stays visible to the caller after this method returns.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.SalesCaseMessagesColumnInfo) realm.getSchema().getColumnInfo(SalesCaseMessages.class), (SalesCaseMessages) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.SalesCaseMessagesReadColumnInfo) realm.getSchema().getColumnInfo(SalesCaseMessagesRead.class), (SalesCaseMessagesRead) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCasePayment.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.SalesCasePaymentColumnInfo) realm.getSchema().getColumnInfo(SalesCasePayment.class), (SalesCasePayment) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.SalesCasePeriodicityColumnInfo) realm.getSchema().getColumnInfo(SalesCasePeriodicity.class), (SalesCasePeriodicity) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseProgress.class)) {
            // Each branch returns directly from the method. No code after the chain runs for a
            // matched class, and only one proxy is called for each object.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.SalesCaseProgressColumnInfo) realm.getSchema().getColumnInfo(SalesCaseProgress.class), (SalesCaseProgress) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseSource.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.SalesCaseSourceColumnInfo) realm.getSchema().getColumnInfo(SalesCaseSource.class), (SalesCaseSource) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseStage.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseStageRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseStageRealmProxy.SalesCaseStageColumnInfo) realm.getSchema().getColumnInfo(SalesCaseStage.class), (SalesCaseStage) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseType.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.SalesCaseTypeColumnInfo) realm.getSchema().getColumnInfo(SalesCaseType.class), (SalesCaseType) realmObject, update, cache, flags));
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.SalesCaseUnitsColumnInfo) realm.getSchema().getColumnInfo(SalesCaseUnits.class), (SalesCaseUnits) realmObject, update, cache, flags));
        } else if (clazz.equals(SaleSkyFile.class)) {
            // SaleSkyFile comes after the SalesCase classes rather than in strict letter order,
            // with no effect on the result. A new branch may go anywhere in the chain as long as
            // its class is not already tested. A repeated test would make the later branch
            // unreachable.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), (SaleSkyFile) realmObject, update, cache, flags));
        } else if (clazz.equals(ShippingRecord.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_ShippingRecordRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_ShippingRecordRealmProxy.ShippingRecordColumnInfo) realm.getSchema().getColumnInfo(ShippingRecord.class), (ShippingRecord) realmObject, update, cache, flags));
        } else if (clazz.equals(SystemEnvironment.class)) {
            // The class in the test and the class in the realmObject cast must be the same. If
            // they differed, every object reaching the branch would fail the cast with
            // ClassCastException.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.SystemEnvironmentColumnInfo) realm.getSchema().getColumnInfo(SystemEnvironment.class), (SystemEnvironment) realmObject, update, cache, flags));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.UserCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(UserCompanyInfo.class), (UserCompanyInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(UserGroup.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_UserGroupRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_UserGroupRealmProxy.UserGroupColumnInfo) realm.getSchema().getColumnInfo(UserGroup.class), (UserGroup) realmObject, update, cache, flags));
        } else if (clazz.equals(UserGroupSelection.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.UserGroupSelectionColumnInfo) realm.getSchema().getColumnInfo(UserGroupSelection.class), (UserGroupSelection) realmObject, update, cache, flags));
        } else if (clazz.equals(UserLocalFile.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_UserLocalFileRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_UserLocalFileRealmProxy.UserLocalFileColumnInfo) realm.getSchema().getColumnInfo(UserLocalFile.class), (UserLocalFile) realmObject, update, cache, flags));
        } else if (clazz.equals(Users.class)) {
            // A null realm is first dereferenced at getSchema, inside a matching branch. So with a
            // null realm, a listed class fails with a NullPointerException, while an unlisted
            // class still reaches the missing-proxy exception.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_UsersRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_UsersRealmProxy.UsersColumnInfo) realm.getSchema().getColumnInfo(Users.class), (Users) realmObject, update, cache, flags));
        } else if (clazz.equals(WorkLog.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_WorkLogRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_WorkLogRealmProxy.WorkLogColumnInfo) realm.getSchema().getColumnInfo(WorkLog.class), (WorkLog) realmObject, update, cache, flags));
        } else if (clazz.equals(WorkLogLocal.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_WorkLogLocalRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_WorkLogLocalRealmProxy.WorkLogLocalColumnInfo) realm.getSchema().getColumnInfo(WorkLogLocal.class), (WorkLogLocal) realmObject, update, cache, flags));
        } else if (clazz.equals(WorkLogMessages.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.WorkLogMessagesColumnInfo) realm.getSchema().getColumnInfo(WorkLogMessages.class), (WorkLogMessages) realmObject, update, cache, flags));
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            // The lowercase l in this class name carries into its proxy and column-info names.
            // Java names are case-sensitive, so this class and the WorkLog-spelled ones are
            // distinct types, and each must keep its own spelling in all three places.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.WorklogMessagesReadColumnInfo) realm.getSchema().getColumnInfo(WorklogMessagesRead.class), (WorklogMessagesRead) realmObject, update, cache, flags));
        } else if (clazz.equals(WorkNature.class)) {
            return clazz.cast(io.realm.doit_com_salesky_api_Model_WorkNatureRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_WorkNatureRealmProxy.WorkNatureColumnInfo) realm.getSchema().getColumnInfo(WorkNature.class), (WorkNature) realmObject, update, cache, flags));
        } else if (clazz.equals(WorkProgress.class)) {
            // This is the last class from the api.Model package. The three branches after it cover
            // classes from other packages, whose proxy names start with their own package path
            // instead.
            return clazz.cast(io.realm.doit_com_salesky_api_Model_WorkProgressRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_WorkProgressRealmProxy.WorkProgressColumnInfo) realm.getSchema().getColumnInfo(WorkProgress.class), (WorkProgress) realmObject, update, cache, flags));
        } else if (clazz.equals(AppSettings.class)) {
            // AppSettings sits directly in doit.com.salesky, so its proxy name has no api_Model
            // segment: doit_com_salesky_AppSettingsRealmProxy.
            return clazz.cast(io.realm.doit_com_salesky_AppSettingsRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_AppSettingsRealmProxy.AppSettingsColumnInfo) realm.getSchema().getColumnInfo(AppSettings.class), (AppSettings) realmObject, update, cache, flags));
        } else if (clazz.equals(LoginCredentials.class)) {
            // LoginCredentials lives in doit.com.salesky.login.model, which gives
            // doit_com_salesky_login_model_LoginCredentialsRealmProxy. Moving the class to another
            // package changes that name, and this reference has to change with it.
            return clazz.cast(io.realm.doit_com_salesky_login_model_LoginCredentialsRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_login_model_LoginCredentialsRealmProxy.LoginCredentialsColumnInfo) realm.getSchema().getColumnInfo(LoginCredentials.class), (LoginCredentials) realmObject, update, cache, flags));
        } else if (clazz.equals(Translation.class)) {
            // Translation is tested last, so its objects match only on the 76th comparison. An
            // unlisted class goes through the same 76 comparisons before it reaches the else.
            return clazz.cast(io.realm.doit_com_salesky_TranslationRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_TranslationRealmProxy.TranslationColumnInfo) realm.getSchema().getColumnInfo(Translation.class), (Translation) realmObject, update, cache, flags));
        } else {
            // Reached for any class without a branch, including non-proxy subclasses of model
            // classes. Nothing is copied and no proxy is called. The exception object comes from
            // the base mediator, and this method throws it rather than returning null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
