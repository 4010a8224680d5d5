/*
 * Realm-stored id and name pair keyed by a primary-key id, whose name also serves as its string
 * form. getAll lists every stored entry sorted by name, getById fetches one, and equals compares
 * ids only.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class MediaCloudIdName extends RealmObject {
    @PrimaryKey
    Long  id;
    String name;
    String deleteToken;

    public MediaCloudIdName() {
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Opens the default Realm, copies the name-sorted results into a plain list, then closes it.
     * An empty table gives an empty list.
     */
    public static ArrayList<MediaCloudIdName> getAll() {
        ArrayList<MediaCloudIdName> mediaCloudIdNames= new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        mediaCloudIdNames.addAll( realm.where(MediaCloudIdName.class).sort("name").findAll());
        realm.close();
        return mediaCloudIdNames;
    }
    /**
     * Returns null when no entry has this id.
     */
    public static MediaCloudIdName getById(long id){
        Realm realm = Realm.getDefaultInstance();
        MediaCloudIdName temName = realm.where(MediaCloudIdName.class).equalTo("id", id).findFirst();
        realm.close();
        return temName;
    }

    /**
     * Entries with the same id are equal even if their names differ.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof MediaCloudIdName)) return false;
        boolean equal = this.getId() == ((MediaCloudIdName) that).getId();
        return equal;
    }

}
