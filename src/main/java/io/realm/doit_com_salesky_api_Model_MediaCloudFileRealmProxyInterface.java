/*
 * Accessor contract for the media cloud file's Realm proxy: eleven fields mixing Strings, a boxed
 * Long id, a boolean isLocal, a Date update_time, a linked MediaCloudFileUrl and two RealmLists
 * for properties and tags.
 */
package io.realm;

import doit.com.salesky.api.Model.MediaCloudFileProperty;
import doit.com.salesky.api.Model.MediaCloudFileUrl;
import doit.com.salesky.api.Model.RealmString;

import java.util.Date;

public interface doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface {
    public String realmGet$deleteToken();
    public String realmGet$file_content();
    public String realmGet$file_name();
    public RealmList<MediaCloudFileProperty> realmGet$file_properties();
    /**
     * file_size is a String, so sizes compare as text unless parsed: "900" sorts after "1200".
     */
    public String realmGet$file_size();
    /**
     * Tags are RealmString wrappers, so each element must be unwrapped to get its text.
     */
    public RealmList<RealmString> realmGet$file_tags();
    public String realmGet$file_type();
    public Long realmGet$id();
    /**
     * isLocal is a primitive boolean, so it reads false when never set.
     */
    public boolean realmGet$isLocal();
    public Date realmGet$update_time();
    /**
     * Returns the linked MediaCloudFileUrl, which may be null when no url object is linked.
     */
    public MediaCloudFileUrl realmGet$url();
    public void realmSet$deleteToken(String value);
    public void realmSet$file_content(String value);
    public void realmSet$file_name(String value);
    public void realmSet$file_properties(RealmList<MediaCloudFileProperty> value);
    public void realmSet$file_size(String value);
    public void realmSet$file_tags(RealmList<RealmString> value);
    public void realmSet$file_type(String value);
    public void realmSet$id(Long value);
    public void realmSet$isLocal(boolean value);
    public void realmSet$update_time(Date value);
    public void realmSet$url(MediaCloudFileUrl value);
}
