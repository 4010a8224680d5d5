/*
 * Getter and setter pairs Realm uses to persist a work progress entry: id, name, order_by_id and
 * deleteToken.
 */
package io.realm;

public interface doit_com_salesky_api_Model_WorkProgressRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * order_by_id is a Long separate from id, so an entry's sort position need not follow its id.
     */
    public Long realmGet$order_by_id();
    public void realmSet$order_by_id(Long value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
}
