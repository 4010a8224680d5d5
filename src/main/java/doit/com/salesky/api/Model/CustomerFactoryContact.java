/*
 * Realm-stored contact record keyed by a numeric contact_id, with text fields read through getters
 * and equality decided by the id alone. Two static lookups fetch one record by contact_id: one
 * opens and closes the default Realm instance itself, and the other runs the same query on a Realm
 * the caller supplies and leaves open.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class CustomerFactoryContact extends RealmObject{
    @PrimaryKey
    Long contact_id;
    String contact_name;
    String unit;
    @Index
    String job_title;
    String work_phone;
    String ext;
    String cell_phone;
    String fax;
    String email;
    String notes;
    String status;
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public CustomerFactoryContact() {
    }

    public CustomerFactoryContact(Long id) {
        this.contact_id = id;
    }



    /**
     * Unboxes contact_id, so it throws NullPointerException when the id was never set, as after
     * the no-argument constructor.
     */
    public long getId() {
        return contact_id;
    }

    public String getName() {
        return contact_name;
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

    public String getExt() {
        return ext;
    }

    @Override
    public String toString() {
        // Shows only the name, so this returns null when contact_name is unset.
        return getName();
    }

    public static CustomerFactoryContact getContactById(final long id){
        Realm realm = Realm.getDefaultInstance();
        CustomerFactoryContact contact =  realm.where(CustomerFactoryContact.class).equalTo("contact_id", id).findFirst();
        realm.close();
        return contact;
    }

    public static CustomerFactoryContact getContactById(Realm realm, final long id){
        return  realm.where(CustomerFactoryContact.class).equalTo("contact_id", id).findFirst();
    }

    @Override
    public boolean equals(Object o) {
        // Two contacts are equal when their ids match, whatever their other fields hold; null or
        // any other type gives false.
        if (o == null || !(o instanceof CustomerFactoryContact))
            return false;
        else
            return this.getId() == ((CustomerFactoryContact) o).getId();
    }

}
