/*
 * Maps each listed model class to a fixed name string. The single override first hands the class
 * to the inherited checkClass. It then compares the class by exact equality against 76 listed
 * classes in turn and returns that class's simple name as a literal on the first match. Any class
 * not in the list, including a subclass of a listed one, ends in the exception built by
 * getMissingProxyClassException. The class declares no fields, so this method reads no state of
 * its own and its calls need no particular order.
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

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the name as a hard-coded literal rather than calling clazz.getSimpleName(), so the
     * answer depends only on which branch matched. For example, Product3DMachines.class yields
     * "Product3DMachines". The strings carry no package, so each listed class is told apart by
     * this short name alone.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so the inherited check sees the argument first. A null clazz
        // that got past it would throw NullPointerException at the first clazz.equals call below
        // and would never reach the final else.
        checkClass(clazz);

        // Class.equals compares the Class objects themselves, so only the exact listed class
        // matches; a subclass of Address falls through every branch to the exception. The listed
        // classes are distinct, so at most one branch can match and the order of branches never
        // changes the result, only the cost: Address needs one comparison, Translation all 76.
        if (clazz.equals(Address.class)) {
            return "Address";
        } else if (clazz.equals(CalendarDate.class)) {
            return "CalendarDate";
        } else if (clazz.equals(CalendarEvent.class)) {
            return "CalendarEvent";
        } else if (clazz.equals(CalendarRepeat.class)) {
            return "CalendarRepeat";
        } else if (clazz.equals(Company.class)) {
            return "Company";
        } else if (clazz.equals(CompanyAddress.class)) {
            return "CompanyAddress";
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return "CompanyAddressForCi";
        } else if (clazz.equals(CompanyForCi.class)) {
            return "CompanyForCi";
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return "CompanyForViewedCi";
        } else if (clazz.equals(Contact.class)) {
            return "Contact";
        } else if (clazz.equals(CustomerFactory.class)) {
            return "CustomerFactory";
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return "CustomerFactoryContact";
        } else if (clazz.equals(CustomerInfo.class)) {
            return "CustomerInfo";
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return "CustomerInfoContact";
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            return "DeliveryOrderRealm";
        } else if (clazz.equals(Login.class)) {
            return "Login";
        } else if (clazz.equals(LoginPermission.class)) {
            return "LoginPermission";
        } else if (clazz.equals(Lov.class)) {
            return "Lov";
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return "MediaCloudCategory";
        } else if (clazz.equals(MediaCloudFile.class)) {
            return "MediaCloudFile";
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return "MediaCloudFileProperty";
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return "MediaCloudFileUrl";
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return "MediaCloudIdName";
        } else if (clazz.equals(News.class)) {
            return "News";
        } else if (clazz.equals(NoticeRealm.class)) {
            return "NoticeRealm";
        } else if (clazz.equals(Permission.class)) {
            return "Permission";
        } else if (clazz.equals(Product.class)) {
            return "Product";
        } else if (clazz.equals(Product3D.class)) {
            return "Product3D";
        } else if (clazz.equals(Product3DMachines.class)) {
            return "Product3DMachines";
        } else if (clazz.equals(ProductAttributes.class)) {
            return "ProductAttributes";
        } else if (clazz.equals(ProductCategory.class)) {
            return "ProductCategory";
        } else if (clazz.equals(ProductDetails.class)) {
            return "ProductDetails";
        } else if (clazz.equals(ProductItems.class)) {
            return "ProductItems";
        } else if (clazz.equals(ProductList.class)) {
            return "ProductList";
        } else if (clazz.equals(ProductRelation.class)) {
            return "ProductRelation";
        } else if (clazz.equals(ProductSpecs.class)) {
            return "ProductSpecs";
        } else if (clazz.equals(ProjectProgress.class)) {
            return "ProjectProgress";
        } else if (clazz.equals(RealmLong.class)) {
            return "RealmLong";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(Repair.class)) {
            return "Repair";
        } else if (clazz.equals(RepairMessages.class)) {
            return "RepairMessages";
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return "RepairMessagesRead";
        } else if (clazz.equals(RepairProductCategory.class)) {
            return "RepairProductCategory";
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return "RepairSkyStatus";
        } else if (clazz.equals(RequestTime.class)) {
            return "RequestTime";
        } else if (clazz.equals(SalesCase.class)) {
            return "SalesCase";
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return "SalesCaseBuyIssue";
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return "SalesCaseCloseRate";
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return "SalesCaseCustomerLevel";
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return "SalesCaseCustomerSource";
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return "SalesCaseMessages";
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return "SalesCaseMessagesRead";
        } else if (clazz.equals(SalesCasePayment.class)) {
            return "SalesCasePayment";
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return "SalesCasePeriodicity";
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return "SalesCaseProgress";
        } else if (clazz.equals(SalesCaseSource.class)) {
            return "SalesCaseSource";
        } else if (clazz.equals(SalesCaseStage.class)) {
            return "SalesCaseStage";
        } else if (clazz.equals(SalesCaseType.class)) {
            return "SalesCaseType";
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return "SalesCaseUnits";
        } else if (clazz.equals(SaleSkyFile.class)) {
            return "SaleSkyFile";
        } else if (clazz.equals(ShippingRecord.class)) {
            return "ShippingRecord";
        } else if (clazz.equals(SystemEnvironment.class)) {
            return "SystemEnvironment";
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return "UserCompanyInfo";
        } else if (clazz.equals(UserGroup.class)) {
            return "UserGroup";
        } else if (clazz.equals(UserGroupSelection.class)) {
            return "UserGroupSelection";
        } else if (clazz.equals(UserLocalFile.class)) {
            return "UserLocalFile";
        } else if (clazz.equals(Users.class)) {
            return "Users";
        } else if (clazz.equals(WorkLog.class)) {
            return "WorkLog";
        } else if (clazz.equals(WorkLogLocal.class)) {
            return "WorkLogLocal";
        } else if (clazz.equals(WorkLogMessages.class)) {
            return "WorkLogMessages";
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            return "WorklogMessagesRead";
        } else if (clazz.equals(WorkNature.class)) {
            return "WorkNature";
        } else if (clazz.equals(WorkProgress.class)) {
            return "WorkProgress";
        } else if (clazz.equals(AppSettings.class)) {
            return "AppSettings";
        } else if (clazz.equals(LoginCredentials.class)) {
            return "LoginCredentials";
        } else if (clazz.equals(Translation.class)) {
            return "Translation";
        } else {
            // getMissingProxyClassException only builds the exception, and this throw is what ends
            // the call. The method therefore never returns null or an empty name; every normal
            // return is one of the 76 literals above.
            throw getMissingProxyClassException(clazz);
        }
    }

}
