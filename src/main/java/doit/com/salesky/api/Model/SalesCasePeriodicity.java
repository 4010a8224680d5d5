/*
 * Holds periodicity lookup rows in Realm, each with an id primary key, a separate key, a group
 * name, a sort number and a display value. Every static helper opens the default Realm, runs one
 * query and closes it again. Results come back as detached copies or plain strings, so the default
 * Realm must already be configured before any helper runs.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCasePeriodicity extends RealmObject {

    //PRIMARY_KEY
    @PrimaryKey Long id;
    /**
     * Not a primary key, so keys may repeat; the key lookups below return only the first match.
     */
    Long key;
    String group_name;
    Long sort;
    String value;

    public SalesCasePeriodicity(){}

    public Long getId() { return id; }
    public String getGroup_name() { return group_name; }
    public Long getKey() {
        return key;
    }
    public String getValue() { return value; }
    public Long getSort() { return sort; }

    @Override
    public String toString() {
        return value;
    }

    public static ArrayList<SalesCasePeriodicity> getPeriodicity() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCasePeriodicity> list = new ArrayList<>();
        // The sort field is not applied here; copyFromRealm detaches the rows so the list stays
        // usable after close().
        list.addAll(realm.copyFromRealm(realm.where(SalesCasePeriodicity.class).findAll()));
        realm.close();

        return list;
    }

    public static SalesCasePeriodicity getPeriodicityByKey(Long periodicityKey) {
        Realm realm = Realm.getDefaultInstance();
        SalesCasePeriodicity periodicity = realm.where(SalesCasePeriodicity.class).equalTo("key", periodicityKey).findFirst();
        // A managed object is invalid once its Realm closes, so it is copied first; a missing key
        // returns null.
        if (periodicity != null) periodicity = realm.copyFromRealm(periodicity);
        realm.close();

        return periodicity;
    }

    public static String getValueById(Long periodicityId) {
        if (periodicityId == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCasePeriodicity periodicity = realm.where(SalesCasePeriodicity.class).equalTo("id", periodicityId).findFirst();
            // The value is read before close() because the managed row cannot be used afterwards.
            String value = (periodicity != null) ? periodicity.getValue() : null;
            realm.close();

            return value;
        }
    }

    public static String getValueByKey(Long periodicityKey) {
        if (periodicityKey == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCasePeriodicity periodicity = realm.where(SalesCasePeriodicity.class).equalTo("key", periodicityKey).findFirst();
            String value = (periodicity != null) ? periodicity.getValue() : null;
            realm.close();

            return value;
        }
    }
}
