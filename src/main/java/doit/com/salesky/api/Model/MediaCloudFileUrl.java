/*
 * Realm object holding a media file's thumbnail path and full file path, read through getters.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class MediaCloudFileUrl extends RealmObject {
    String thumbnail_path;
    String file_path;

    public String getThumbnail_path() {
        return this.thumbnail_path;
    }

    public String getFile_path() {
        return this.file_path;
    }
}
