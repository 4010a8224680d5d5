/*
 * Represents a company record keyed by id, with contact, classification, tax and address fields,
 * stored in Realm. Some static helpers open the default Realm, copy matches out as detached
 * objects and close it. Others return live or async results bound to a Realm the caller supplies
 * and must keep open. Two companies are equal when their ids match, and toString yields the name.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.doit_com_salesky_api_Model_CompanyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class Company extends RealmObject implements doit_com_salesky_api_Model_CompanyRealmProxyInterface {
    /**
     * Primary key for the Realm table; getCompanyByID and equals both rely on it identifying one
     * company.
     */
    @PrimaryKey
    Long id;
    String name;
    String service_email;
    String industry,trade,telephone;
    CompanyAddress address;
    String industry_name,trade_name,tax_number;
    /**
     * Set through setDeleteToken; no getter is declared, so it is read only through
     * realmGet$deleteToken.
     */
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        realmSet$deleteToken(deleteToken);
    }

    /**
     * Unboxes the stored id, so the id must be set before this or equals is called.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getService_email() {
        return realmGet$service_email();
    }

    public String getIndustry() {
        return realmGet$industry();
    }

    public String getTrade() {
        return realmGet$trade();
    }

    public String getTelephone() {
        return realmGet$telephone();
    }

    public CompanyAddress getAddress() {
        return realmGet$address();
    }

    public String getIndustry_name() {
        return realmGet$industry_name();
    }

    public String getTrade_name() {
        return realmGet$trade_name();
    }

    public String getTax_number() {
        return realmGet$tax_number();
    }

    /**
     * Returns the name as stored, which may be null if no name is set.
     */
    @Override
    public String toString() {
        return getName();
    }

    public Company() {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns a detached copy that stays usable after the Realm closes, or null when no company
     * has this id; the null check avoids copying a missing object.
     */
    public static Company getCompanyByID(long id){
        Realm r = Realm.getDefaultInstance();
        Company company = r.where(Company.class).equalTo("id",id).findFirst();
        if(company != null){
            company = r.copyFromRealm(company);
        }
        r.close();
        return company;
    }

    /**
     * Sorts by name in ascending order, then copies every row out so the list survives closing the
     * Realm; an empty table gives an empty list.
     */
    public static ArrayList<Company> getAllCompany(){
        ArrayList<Company> all = new ArrayList<>();
        Realm r = Realm.getDefaultInstance();
        RealmResults<Company> result = r.where(Company.class).sort("name").findAll();
        all.addAll(r.copyFromRealm(result));
        r.close();
        return all;
    }

    /**
     * Returns results sorted by name that fill in later on the thread's looper; they are valid
     * only while the caller keeps r open.
     */
    public static RealmResults<Company> getAllAsync(Realm r){
        return r.where(Company.class).sort("name").findAllAsync();
    }

    @Override
    public boolean equals(Object o) {
        if(o == null){
            return false;
        }
        // Compares ids only, so two copies of the same row, one managed and one detached, are
        // equal; all other fields are ignored.
        if(o instanceof Company){
            if(getId() == ((Company) o).getId()){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    @Override
    public CompanyAddress realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$deleteToken() {
        return deleteToken;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$industry() {
        return industry;
    }

    @Override
    public String realmGet$industry_name() {
        return industry_name;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$service_email() {
        return service_email;
    }

    @Override
    public String realmGet$tax_number() {
        return tax_number;
    }

    @Override
    public String realmGet$telephone() {
        return telephone;
    }

    @Override
    public String realmGet$trade() {
        return trade;
    }

    @Override
    public String realmGet$trade_name() {
        return trade_name;
    }

    @Override
    public void realmSet$address(CompanyAddress address) {
        this.address = address;
    }

    @Override
    public void realmSet$deleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$industry(String industry) {
        this.industry = industry;
    }

    @Override
    public void realmSet$industry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$service_email(String service_email) {
        this.service_email = service_email;
    }

    @Override
    public void realmSet$tax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    @Override
    public void realmSet$telephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void realmSet$trade(String trade) {
        this.trade = trade;
    }

    @Override
    public void realmSet$trade_name(String trade_name) {
        this.trade_name = trade_name;
    }
}
