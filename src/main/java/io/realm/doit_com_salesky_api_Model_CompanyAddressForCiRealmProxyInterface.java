/*
 * Declares the accessor pairs that a Realm proxy for this address model must offer: six String
 * fields, each read by a realmGet$ method and written by its matching realmSet$ method.
 */
package io.realm;

public interface doit_com_salesky_api_Model_CompanyAddressForCiRealmProxyInterface {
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
