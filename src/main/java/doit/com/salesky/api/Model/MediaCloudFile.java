/*
 * Realm-stored media file record keyed by an id that Gson reads from the JSON key "file_id".
 * Alongside it sit name, type, size, update time, tags, properties, a URL object, content and a
 * flag marking local files. Static helpers look up one file by id or all files flagged local. The
 * comparators order by name, update time or id, and equals compares ids only.
 */
package doit.com.salesky.api.Model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import org.joda.time.DateTime;

public class MediaCloudFile extends RealmObject  {
    /**
     * Gson fills this field from "file_id", and it is also the Realm primary key used by the id
     * lookups.
     */
    @SerializedName("file_id")
    @PrimaryKey
    Long id;
    String file_name;
    String file_type;
    String file_size;
    Date update_time;
    String deleteToken;
    RealmList<RealmString> file_tags;
    RealmList<MediaCloudFileProperty> file_properties;
    MediaCloudFileUrl url;
    String file_content;
    boolean isLocal;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public long getId() {
        return this.id;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public String toString() {
        return getFile_name();
    }

    public String getFile_type() {
        return this.file_type;
    }

    public String getFile_content() {
        return file_content;
    }

    public RealmList<RealmString> getFile_tags() {
        return this.file_tags;
    }

    public String getFile_size() {
        return this.file_size;
    }

    public Date getUpdate_time() {
        return this.update_time;
    }

    /**
     * Joda's DateTime treats a null argument as the current instant, so a missing update_time
     * reads as now.
     */
    public DateTime getUpdate_timeAsDateTime() {
        return new DateTime(this.update_time);
    }

    public RealmList<MediaCloudFileProperty> getFile_properties() {
        return this.file_properties;
    }

    public MediaCloudFileUrl getUrl() {
        return this.url;
    }


    /**
     * Uses the caller's open Realm without closing it. The caller keeps ownership and must keep it
     * open while using the returned objects. Only records with isLocal true are returned.
     */
    public static ArrayList<MediaCloudFile> getAllLocal(Realm realm) {
        ArrayList<MediaCloudFile> files = new ArrayList();
        files.addAll( realm.where(MediaCloudFile.class).equalTo("isLocal", true).findAll());
        return files;
    }
    /**
     * Returns null when no file has this id.
     */
    public static MediaCloudFile getById(long id){
        Realm realm = Realm.getDefaultInstance();
        MediaCloudFile  file = realm.where(MediaCloudFile.class).equalTo("id", id).findFirst();
        realm.close();
        return file;
    }

    /**
     * Orders by file name ignoring case.
     */
    public static class Name implements Comparator<MediaCloudFile>{
        @Override
        public int compare(MediaCloudFile lhs, MediaCloudFile rhs) {
            return lhs.getFile_name().compareToIgnoreCase(rhs.getFile_name());
        }
    }

    /**
     * Ascending by update time, so the oldest file comes first.
     */
    public static class UpdateTime implements Comparator<MediaCloudFile>{
        @Override
        public int compare(MediaCloudFile lhs, MediaCloudFile rhs) {
          return  lhs.getUpdate_time().compareTo(rhs.getUpdate_time());
        }
    }

    /**
     * Orders files by ascending id through Long.compareTo.
     */
    public static Comparator<MediaCloudFile> comparator = new Comparator<MediaCloudFile>() {
        @Override
        public int compare(MediaCloudFile lhs, MediaCloudFile rhs) {
            Long lval = lhs.getId();Long rval = rhs.getId();
            return lval.compareTo(rval);
        }
    };

    /**
     * Equality rests on id alone, matching the primary key.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof MediaCloudFile)) return false;
        boolean equal = this.getId() == ((MediaCloudFile) that).getId();
        return equal;
    }
}
