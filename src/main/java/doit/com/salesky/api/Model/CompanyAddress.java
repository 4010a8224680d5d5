/*
 * Realm-stored address holding city, state, zone, zip and street, readable only through getters;
 * deleteToken can only be set, and nothing in this class reads it back.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class CompanyAddress extends RealmObject {

    String city;
    String state;
    String zone;
    String zip;
    String street;
    String deleteToken;


    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZone() {
        return zone;
    }

    public String getZip() {
        return zip;
    }

    public String getStreet() {
        return street;
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }
}
