/*
 * Represents a named, colour-coded user group stored in Realm and keyed by id, with static queries
 * sorted by name in async, list and single-id forms; two groups are equal when their ids match.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class UserGroup extends RealmObject {

    @PrimaryKey
    Long id;
    String name;
    String deleteToken;
    String color_code;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public UserGroup() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns the name, so the group shows as its name wherever it is turned into text.
        return getName();
    }

    public String getColor_code() {
        return color_code;
    }

    /** query DB for all user groups async **/
    public static RealmResults<UserGroup> getAllAsync(Realm realm){
        // The results start empty and fill in later, so callers must observe them or check
        // isLoaded before reading.
        return realm.where(UserGroup.class).sort("name").findAllAsync();
    }

    /** query DB for all user group (synchronously)**/
    public static ArrayList<UserGroup> getAll(Realm realm){
        ArrayList<UserGroup> data = new ArrayList<>();
        // Copies the managed results into an ArrayList, but the elements remain managed objects of
        // the given Realm.
        data.addAll(realm.where(UserGroup.class).sort("name").findAll());
        return data;
    }

    /** get the UserGroup with specific ID **/
    public static UserGroup get(Realm realm, long userGroupId){
        return realm.where(UserGroup.class).equalTo("id", userGroupId).findFirst();
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof UserGroup) {
            result = this.getId() == ((UserGroup) o).getId();
        }
        return result;
    }
}
