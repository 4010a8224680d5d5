/*
 * Realm model for a company, keyed by id, with static helpers that read it from the default Realm.
 * getCompanyByID returns a detached copy that outlives the Realm it came from, while getAllAsync
 * returns live results tied to a Realm the caller opens and closes. Equality is decided by id
 * alone.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class CompanyForCi extends RealmObject {

    /**
     * Boxed so Realm can hold it as a key; getId unboxes it, so calling getId before setId throws
     * a NullPointerException.
     */
    @PrimaryKey
    Long id;

    String name; //CI名称
    String service_email;
    String trade;
    String trade_name;
    String deleteToken;

    /**
     * Indexed, so equality queries on industry_name are looked up rather than scanned.
     */
    @Index
    String industry_name;

    int industry;//行业领域代码
    String telephone;//联系电话
    String address;
    String tax_number;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public CompanyForCi() {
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

    public int getIndustry() {
        return industry;
    }

    public String getTrade() {
        return trade;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public String getTax_number() {
        return tax_number;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static CompanyForCi getCompanyByID(long companyId) {
        Realm realm = Realm.getDefaultInstance();
        // The query runs on the default Realm; findFirst yields null when no row has this id, and
        // that null is returned as is.
        CompanyForCi company = realm.where(CompanyForCi.class).equalTo("id", +companyId)
                .findFirst();
        if (company != null) {
            // Copying is needed because a managed object becomes unusable once realm.close below
            // runs.
            company = realm.copyFromRealm(company);
        }

        realm.close();
        return company;
    }

    public static RealmResults<CompanyForCi> getAllAsync(Realm realm) {
        // Sorted by name; findAllAsync returns at once and fills the results later, so the passed
        // Realm must stay open while they are used.
        return realm.where(CompanyForCi.class)
                .sort("name")
                .findAllAsync();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof CompanyForCi) {
            return this.getId() == ((CompanyForCi) obj).getId();
        }

        return false;
    }

}
