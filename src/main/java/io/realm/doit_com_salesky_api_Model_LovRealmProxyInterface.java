/*
 * Accessor contract for the Lov model's Realm proxy: nine fields, five primitive longs and four
 * Strings, each with a getter and setter pair.
 */
package io.realm;

public interface doit_com_salesky_api_Model_LovRealmProxyInterface {
    public String realmGet$color_code();
    /**
     * is_enable is a long rather than a boolean, so any test on it compares numbers; when unset it
     * reads as zero.
     */
    public long realmGet$is_enable();
    public long realmGet$item_id();
    public long realmGet$key();
    public String realmGet$lang_code();
    public long realmGet$master_id();
    public String realmGet$remark();
    public long realmGet$sort();
    public String realmGet$value();
    public void realmSet$color_code(String value);
    public void realmSet$is_enable(long value);
    public void realmSet$item_id(long value);
    public void realmSet$key(long value);
    public void realmSet$lang_code(String value);
    public void realmSet$master_id(long value);
    public void realmSet$remark(String value);
    public void realmSet$sort(long value);
    public void realmSet$value(String value);
}
