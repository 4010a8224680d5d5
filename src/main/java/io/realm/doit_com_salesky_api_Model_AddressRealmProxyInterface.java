/*
 * Declares a getter and setter pair for each of five String address fields: street, state, city,
 * zip and zone.
 */
package io.realm;

public interface doit_com_salesky_api_Model_AddressRealmProxyInterface {
    /**
     * Each realmGet$ method returns its field's String, and the matching realmSet$ method takes
     * the new value and returns nothing.
     */
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$zone();
    public void realmSet$zone(String value);
}
