/*
 * Each factory row belongs to one company and owns a list of factory contacts; reads go through
 * the default Realm and come back as detached copies.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

/**
 * Realm model keyed by factory_id; rows are looked up by company_id.
 */
public class CustomerFactory extends RealmObject {

    Long company_id;
    @PrimaryKey
    Long factory_id;
    String factory_name;
    String address;
    String tel;
    String fax;
    String notes;

    RealmList<CustomerFactoryContact> contacts;


    /**
     * Text fields start empty so toString and the getters give "" rather than null, except notes,
     * which is left null; both ids stay null until set.
     */
    public CustomerFactory() {
        company_id = null;
        factory_id = null;
        factory_name = "";
        address = "";
        tel = "";
        fax = "";
        contacts = null;
    }


    @Override
    public String toString() {
        return getFactory_name();
    }

    public Long getCompany_id() {
        return company_id;
    }

    public Long getFactory_id() {
        return factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Builds a new ArrayList over the same contact objects, not copies; a null contacts list
     * yields an empty result.
     */
    public ArrayList<CustomerFactoryContact> getContactList() {
        ArrayList<CustomerFactoryContact> contactList = new ArrayList<CustomerFactoryContact>();
        if (contacts != null) {
            for (CustomerFactoryContact contact : contacts) {
                contactList.add(contact);
            }
        }

        return contactList;
    }


    public static ArrayList<CustomerFactory> getFactoryByCompanyId(long companyId) {
        ArrayList<CustomerFactory> factories = new ArrayList<CustomerFactory>();
        Realm realm = Realm.getDefaultInstance();
        // Matching factories are sorted by factory_name and copied before realm.close, so callers
        // get usable objects; a company with none gives an empty list.
        factories.addAll(realm.copyFromRealm(realm
                .where(CustomerFactory.class)
                .equalTo("company_id", companyId)
                .sort("factory_name")
                .findAll()));

        realm.close();
        return factories;
    }

}
