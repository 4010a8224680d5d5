/*
 * Realm-stored address with the same fields as CompanyAddress in a separate model class: the five
 * address parts are read through getters, while deleteToken is write-only here.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class CompanyAddressForCi extends RealmObject {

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
