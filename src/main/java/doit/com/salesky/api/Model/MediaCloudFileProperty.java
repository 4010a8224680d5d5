/*
 * Realm object holding one named property of a media file: its property id, text value and value
 * id, each read through a getter.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class MediaCloudFileProperty extends RealmObject {
    Long properties_id;
    String name;
    String value;
    Long value_id;

    public long getProperties_id() {
        return this.properties_id;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public Long getValue_id() {
        return this.value_id;
    }
}
