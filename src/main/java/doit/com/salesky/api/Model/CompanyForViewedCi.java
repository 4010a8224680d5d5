/*
 * Realm model for a viewed company, keyed by companyId, storing name, address, phone, industry
 * name and tax number with getters and setters. getCompanyByID reads one row from the default
 * Realm, and getAllAsync returns live results ordered by companyName from a Realm the caller owns.
 * Equality compares only companyId.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class CompanyForViewedCi extends RealmObject {

    @PrimaryKey
    private Long companyId;
    private String companyName;
    private String address;
    private String tel;
    private String industryName;
    private String taxNumber;

    public CompanyForViewedCi() {
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public static CompanyForViewedCi getCompanyByID(long companyId) {
        Realm realm = Realm.getDefaultInstance();
        // findFirst gives null when no row has this companyId; unlike CompanyForCi, the found
        // object is returned without copyFromRealm.
        CompanyForViewedCi company = realm.where(CompanyForViewedCi.class).equalTo("companyId", +companyId)
                .findFirst();

        realm.close();
        return company;
    }

    public static RealmResults<CompanyForViewedCi> getAllAsync(Realm realm) {
        // findAllAsync returns at once and fills the results in the background, so the caller must
        // keep realm open while reading or observing them.
        return realm.where(CompanyForViewedCi.class)
                .sort("companyName")
                .findAllAsync();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof CompanyForViewedCi) {
            // Objects.equals handles the boxed ids, so two objects with null ids are equal and a
            // null id never throws.
            return Objects.equals(this.getCompanyId(), ((CompanyForViewedCi) obj).getCompanyId());
        }

        return false;
    }

}
