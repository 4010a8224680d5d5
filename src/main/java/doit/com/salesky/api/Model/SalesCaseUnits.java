/*
 * Lookup table of units rows persisted in Realm, each with an id primary key, a key, group name,
 * sort and display value. All static helpers open the default Realm, run a single equality or full
 * query, and close it before returning. They hand back unmanaged copies or extracted values and
 * depend on the default Realm being set up.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseUnits extends RealmObject {

    //PRIMARY_KEY
    @PrimaryKey Long id;
    /**
     * Second lookup field beside id; nothing makes it unique, so findFirst picks one match.
     */
    Long key;
    String group_name;
    Long sort;
    String value;

    public SalesCaseUnits(){}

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

    public static ArrayList<SalesCaseUnits> getUnits() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseUnits> list = new ArrayList<>();
        // copyFromRealm turns the live results into plain objects that survive close(); the list
        // is empty when no rows exist.
        list.addAll(realm.copyFromRealm(realm.where(SalesCaseUnits.class).findAll()));
        realm.close();

        return list;
    }

    public static SalesCaseUnits getUnitsByKey(Long unitsKey) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseUnits units = realm.where(SalesCaseUnits.class).equalTo("key", unitsKey).findFirst();
        if (units != null) {
            units = realm.copyFromRealm(units);
        }
        realm.close();

        return units;
    }

    public static String getValueById(Long unitsId) {
        if (unitsId == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseUnits units = realm.where(SalesCaseUnits.class).equalTo("id", unitsId).findFirst();
            // value is pulled out before close(); an unknown id yields null.
            String value = (units != null) ? units.getValue() : null;
            realm.close();

            return value;
        }
    }

    public static String getValueByKey(Long unitsKey) {
        if (unitsKey == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseUnits units = realm.where(SalesCaseUnits.class).equalTo("key", unitsKey).findFirst();
            String value = (units != null) ? units.getValue() : null;
            realm.close();

            return value;
        }
    }
}
