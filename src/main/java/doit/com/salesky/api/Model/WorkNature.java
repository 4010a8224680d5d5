/*
 * Keeps a named category of work as a Realm object, keyed by id, whose string form is its name.
 * getAllAsync gives results sorted by name that stay tied to the caller's Realm. The other two
 * lookups open the default Realm, copy what they find into detached objects and close the Realm
 * again. Their results therefore stay usable after the Realm is closed.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class WorkNature extends RealmObject {
    @PrimaryKey
    Long id;
    String name;
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }


    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static RealmResults<WorkNature> getAllAsync(Realm realm) {
        return realm.where(WorkNature.class).sort("name").findAllAsync();
    }

    public static ArrayList<WorkNature> getWorkNature() {
        ArrayList<WorkNature> workNatures = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // Copying before the close detaches every row, so the list, sorted by name, can still be
        // read after the Realm closes.
        workNatures.addAll(realm.copyFromRealm(realm.where(WorkNature.class).sort("name").findAll()));
        realm.close();
        return workNatures;
    }

    public static WorkNature getWorkNatureById(long id) {
        Realm realm = Realm.getDefaultInstance();
        WorkNature workNature = realm.where(WorkNature.class).equalTo("id", id).findFirst();
        // Only a found row is copied; when no row has this id the method returns null.
        if (workNature != null) workNature = realm.copyFromRealm(workNature);
        realm.close();
        return workNature;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof WorkNature) {
                // Equality uses the id alone, so two copies of one row compare equal even if their
                // names differ.
                return (this.getId() == ((WorkNature) obj).getId());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
