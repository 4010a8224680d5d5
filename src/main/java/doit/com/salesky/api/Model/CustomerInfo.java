/*
 * Realm-stored company record keyed by a long id, holding company details, a linked Address and a
 * list of Contact records. Equality compares ids only. Two static methods each look up one record
 * by id in a Realm the caller supplies; both return null when no row matches and leave the Realm
 * open for the caller to close.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class CustomerInfo extends RealmObject {

    private String name;
    private String service_email;
    /**
     * Indexed to speed equality queries on the industry name.
     */
    @Index
    private String industry_name;
    private int industry;
    private int trade;
    private String trade_name;
    private String telephone;
    private Address address;
    private String tax_number;
    private String company_cname;
    private String telephone2;
    private String fax;
    private String fax2;
    private String website;
    private String president;
    private String capital;
    private String notes;
    /**
     * Realm list of linked Contact objects; changes to it go through the owning Realm, so they
     * need a write transaction.
     */
    private RealmList<Contact> contacts;
    /**
     * Primary key: Realm keeps at most one CustomerInfo per id, which is why the lookups can use
     * findFirst.
     */
    @PrimaryKey
    private long id;
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public CustomerInfo() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getService_email() {
        return service_email;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public int getIndustry() {
        return industry;
    }

    public int getTrade() {
        return trade;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public Address getAddress() {
        return address;
    }

    public String getTax_number() {
        return tax_number;
    }

    public String getCompany_cname() {
        return company_cname;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public String getFax() {
        return fax;
    }

    public String getFax2() {
        return fax2;
    }

    public String getWebsite() {
        return website;
    }

    public String getPresident() {
        return president;
    }

    public String getCapital() {
        return capital;
    }

    public String getNotes() {
        return notes;
    }

    public RealmList<Contact> getContacts() {
        return contacts;
    }

    /**
     * Runs the same query as getCustomerInfoById below; either name returns the single match or
     * null.
     */
    public static CustomerInfo getCustomerInfById(Realm realm, long id){
      return  realm.where(CustomerInfo.class).equalTo("id", id).findFirst();
    }

    @Override
    public boolean equals(Object o) {
        // Ids alone decide equality, so two objects with id 5 and different names are equal; null
        // or a non-CustomerInfo argument gives false.
        if (o == null || !(o instanceof CustomerInfo))
            return false;
        else
            return this.getId() == ((CustomerInfo) o).getId();
    }

    public static CustomerInfo getCustomerInfoById(Realm realm, final long id) {
        return realm.where(CustomerInfo.class).equalTo("id", id).findFirst();
    }
}
