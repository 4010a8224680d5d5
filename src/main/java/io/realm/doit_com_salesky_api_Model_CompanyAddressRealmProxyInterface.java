/*
 * Accessor contract for the address model's Realm proxy. It has the same six String fields, names
 * and types as the Ci address contract, but the two interfaces are separate, so a change to one is
 * not mirrored in the other.
 */
package io.realm;

public interface doit_com_salesky_api_Model_CompanyAddressRealmProxyInterface {
    public String realmGet$city();
    public String realmGet$deleteToken();
    public String realmGet$state();
    public String realmGet$street();
    public String realmGet$zip();
    public String realmGet$zone();
    public void realmSet$city(String value);
    public void realmSet$deleteToken(String value);
    public void realmSet$state(String value);
    public void realmSet$street(String value);
    public void realmSet$zip(String value);
    public void realmSet$zone(String value);
}
