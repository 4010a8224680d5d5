/*
 * Getter and setter pairs Realm uses to persist a work nature: a Long id, a name and a deleteToken
 * string.
 */
package io.realm;

public interface doit_com_salesky_api_Model_WorkNatureRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
}
