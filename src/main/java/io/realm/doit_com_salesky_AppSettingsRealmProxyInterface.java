/*
 * Declares the get and set accessors for currentLocale that the proxy implements.
 */
package io.realm;

public interface doit_com_salesky_AppSettingsRealmProxyInterface {
    public String realmGet$currentLocale();
    public void realmSet$currentLocale(String value);
}
