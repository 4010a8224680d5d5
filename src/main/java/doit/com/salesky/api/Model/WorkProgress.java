/*
 * Keeps a named stage of work progress as a Realm object with an id and an order_by_id value. The
 * static lookups open the default Realm and copy results into detached objects before closing it.
 * Those results can then be used afterwards. Equality compares ids only.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class WorkProgress extends RealmObject {
    @PrimaryKey
    Long id;
    String name;
    Long order_by_id;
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

    /**
     * Unboxes the stored Long into a primitive long.
     */
    public long getOrder_by_id() {
        return order_by_id;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static ArrayList<WorkProgress> getWorkProgress() {
        ArrayList<WorkProgress> workProgressArrayList = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // Sorted by name, not by order_by_id; callers needing the stored order must sort again.
        workProgressArrayList.addAll(realm.copyFromRealm(realm.where(WorkProgress.class).sort("name").findAll()));
        realm.close();
        return workProgressArrayList;
    }

    public static WorkProgress getWorkProgressById(long id) {
        Realm realm = Realm.getDefaultInstance();
        WorkProgress workProgress = realm.where(WorkProgress.class).equalTo("id", id).findFirst();
        if (workProgress != null) {
            // Detach before closing the Realm; null is returned when no row has this id.
            workProgress = realm.copyFromRealm(workProgress);
        }
        realm.close();
        return workProgress;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof WorkProgress) {
                return (this.getId() == ((WorkProgress) obj).getId());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
