/*
 * Accessor contract for a media cloud file property: a name and a value as Strings, each paired
 * with a boxed Long id (properties_id, value_id) that may be null.
 */
package io.realm;

public interface doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxyInterface {
    public String realmGet$name();
    public Long realmGet$properties_id();
    public String realmGet$value();
    public Long realmGet$value_id();
    public void realmSet$name(String value);
    public void realmSet$properties_id(Long value);
    public void realmSet$value(String value);
    public void realmSet$value_id(Long value);
}
