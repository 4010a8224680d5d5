/*
 * Stores the repair statuses in Realm, keyed by numeric id. The two lookups hand out detached
 * copies, so results stay usable after their Realm is closed, and toString gives the status name
 * for display.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class RepairSkyStatus extends RealmObject {

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    @PrimaryKey
    Long id;
    String name;
    String deleteToken;

    /**
     * Copies every stored status into a new list and keeps no order beyond what findAll gives.
     */
    public static ArrayList<RepairSkyStatus> getAllRepairSkyStatus(){

        ArrayList<RepairSkyStatus> categories = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        categories.addAll(realm.copyFromRealm(realm.
                where(RepairSkyStatus.class).findAll()));

        realm.close();

        return categories;
    }

    public static RepairSkyStatus getRepairSkyStatusById(long id){

        Realm realm = Realm.getDefaultInstance();
        RepairSkyStatus status = realm.where(RepairSkyStatus.class)
                .equalTo("id",id)
                .findFirst();

        // Copies only when a row was found, since the managed object can't be read after close; an
        // unknown id gives null.
        status = status == null ? null : realm.copyFromRealm(status);

        realm.close();

        return status;
    }


    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the name field, which can be null if the status was stored without one.
     */
    @Override
    public String toString() {
        return getName();
    }
}
