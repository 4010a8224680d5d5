/*
 * Plain object, not a Realm model, carrying a company's full details with a nested Address and
 * lists of contacts, work logs and repairs. It has only getters and no constructor or setters, so
 * its fields are filled from inside this package or by reflection.
 */
package doit.com.salesky.api.Model;

import java.util.List;

public class CompanyInfo {

    /**
     * Held as a String here, unlike the Long ids of the Realm company models.
     */
    String id;
    String name;
    String company_cname;
    String service_email;
    String industry;
    String industry_name;
    Address address;
    String trade;
    String trade_name;
    String telephone;
    String telephone2;
    String fax;
    String fax2;
    String website;
    String tax_number;
    String president;
    String capital;
    String notes;

    /**
     * These lists stay null unless filled, and the getters hand back the stored list itself, so
     * changes made by callers affect this object.
     */
    List<Contact> contacts;
    List<WorkLog> worklog;
    List<Repair> repair;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompany_cname() {
        return company_cname;
    }

    public String getService_email() {
        return service_email;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public Address getAddress() {
        return address;
    }

    public String getTrade() {
        return trade;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public String getTelephone() {
        return telephone;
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

    public String getTax_number() {
        return tax_number;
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

    public List<Contact> getContacts() {
        return contacts;
    }

    public List<WorkLog> getWorklog() {
        return worklog;
    }

    public List<Repair> getRepair() {
        return repair;
    }
}
