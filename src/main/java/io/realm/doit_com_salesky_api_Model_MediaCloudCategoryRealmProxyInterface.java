/*
 * Accessor contract for the media cloud category's Realm proxy: a boxed Long id, the Strings name,
 * is_root and deleteToken, and two lists of RealmLong wrappers for file and folder ids.
 */
package io.realm;

import doit.com.salesky.api.Model.RealmLong;

public interface doit_com_salesky_api_Model_MediaCloudCategoryRealmProxyInterface {
    public String realmGet$deleteToken();
    /**
     * Ids are wrapped in RealmLong entries, so reading them means unwrapping each list element.
     */
    public RealmList<RealmLong> realmGet$file_ids();
    public RealmList<RealmLong> realmGet$folder_ids();
    public Long realmGet$id();
    public String realmGet$is_root();
    public String realmGet$name();
    public void realmSet$deleteToken(String value);
    public void realmSet$file_ids(RealmList<RealmLong> value);
    public void realmSet$folder_ids(RealmList<RealmLong> value);
    public void realmSet$id(Long value);
    public void realmSet$is_root(String value);
    public void realmSet$name(String value);
}
