/*
 * Holds a postal address as five string fields (city, state, street, zip, zone) stored in Realm.
 * The public getters read through the realmGet$ accessors rather than the fields. That way an
 * instance that is a RealmObjectProxy can answer from its database row, while a plain instance
 * answers from its own fields.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;
import io.realm.doit_com_salesky_api_Model_AddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Address extends RealmObject implements doit_com_salesky_api_Model_AddressRealmProxyInterface {

    private String city,state,street,zip,zone;

    /**
     * When the instance is a RealmObjectProxy, its object context is injected before any accessor
     * is used; a plain instance skips this step.
     */
    public Address() {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getZone() {
        return realmGet$zone();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public String getStreet() {
        return realmGet$street();
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public String realmGet$zone() {
        return zone;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    @Override
    public void realmSet$zone(String zone) {
        this.zone = zone;
    }
}
