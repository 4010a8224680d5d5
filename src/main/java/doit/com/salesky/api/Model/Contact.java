/*
 * Realm model for a company contact, keyed by id and linked to its company through company_id. The
 * static lookups come in pairs: the versions without a Realm open the default Realm and return
 * detached copies, while the versions taking a Realm return managed objects or async results valid
 * only while that Realm stays open. Equality compares id alone.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Contact extends RealmObject {

    @PrimaryKey
    Long id;

    Long company_id;
    String name;

    /**
     * job_title and department are indexed for faster equality queries.
     */
    @Index
    String job_title;

    String unit;
    String work_phone;
    String cell_phone;
    String fax;
    String email;
    String notes;
    String status;

    @Index
    String department;

    String ext;
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public Contact() {
    }

    public Contact(Long id) {
        this.id = id;
    }

    /**
     * Unboxes the boxed id, so a contact made by the no-argument constructor throws a
     * NullPointerException here; getCompany_id unboxes company_id the same way.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCompany_id() {
        return company_id;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getUnit() {
        return unit;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }

    public String getDepartment() {
        return department;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public String toString() {
        return getName();
    }


    public static ArrayList<Contact> getContactsByCompanyId(long companyId) {
        ArrayList<Contact> contacts = new ArrayList<Contact>();
        Realm realm = Realm.getDefaultInstance();
        // Only contacts with status "0" are kept, sorted by name, and copied so the list stays
        // readable after realm.close; no match gives an empty list.
        contacts.addAll(realm.copyFromRealm(realm
                .where(Contact.class)
                .equalTo("company_id", companyId)
                .equalTo("status", "0")
                .sort("name")
                .findAll()));

        realm.close();
        return contacts;
    }

    /**
     * Unlike the overload above, this query does not filter on status, and findAllAsync fills the
     * results later on the caller's Realm.
     */
    public static RealmResults<Contact> getContactsByCompanyId(Realm realm, long companyId) {
        return realm
                .where(Contact.class)
                .equalTo("company_id", companyId)
                .sort("name")
                .findAllAsync();
    }

    public static Contact getContactById(long id) {

        Realm realm = Realm.getDefaultInstance();
        Contact contact = realm
                .where(Contact.class)
                .equalTo("id", id)
                .findFirst();
        // A miss leaves null; a hit is copied before the Realm is closed.
        if (contact != null) contact = realm.copyFromRealm(contact);

        realm.close();
        return contact;
    }


    public static Contact getContactById(Realm realm, long id) {

        return realm
                .where(Contact.class)
                .equalTo("id", id)
                .findFirst();

    }


    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Contact) {
            return this.getId() == ((Contact) obj).getId();
        }

        return false;
    }
}
