/*
 * Realm-stored contact keyed by a long id, with an int status and text fields read through
 * getters. A static lookup fetches one record by id from the caller's Realm, and equality compares
 * ids only.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CustomerInfoContact extends RealmObject {

    /**
     * Primary key, so at most one row exists per id, and the lookup's findFirst returns that row
     * or null.
     */
    @PrimaryKey
    long id;
    int status;
    String name;
    String department;
    String cell_phone;
    String job_title;
    String work_phone;
    String email;
    String fax;
    String notes;
    String ext;

    public CustomerInfoContact() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getDepartment() {
        return department;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getExt() {
        return ext;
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

    public int getStatus() {
        return status;
    }

    public static CustomerInfoContact getContactByid(Realm realm, long id){
        return realm.where(CustomerInfoContact.class).equalTo("id", id).findFirst();
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for null or another type; otherwise true exactly when both ids match.
        if (o == null || !(o instanceof CustomerInfoContact))
            return false;
        else
            return this.getId() == ((CustomerInfoContact) o).getId();
    }
}
