/*
 * Realm model for sales case type lookup rows, with id as the primary key and key as a second,
 * non-unique lookup field. Static helpers open the default Realm per call, query, and close it
 * again. Objects leave as detached copies and values as plain strings, so callers never touch a
 * closed Realm.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseType extends RealmObject {

    //PRIMARY_KEY
    @PrimaryKey Long id;
    Long key;
    String group_name;
    Long sort;
    String value;

    public SalesCaseType(){}

    public Long getId() { return id; }
    public String getGroup_name() { return group_name; }
    public Long getKey() { return key; }
    public String getValue() { return value; }
    public Long getSort() { return sort; }

    @Override
    public String toString() {
        return value;
    }

    public static ArrayList<SalesCaseType> getType() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseType> list = new ArrayList<>();
        // No ordering is applied, so sort has no effect on this list; all rows are copied before
        // close().
        list.addAll(realm.copyFromRealm(realm.where(SalesCaseType.class).findAll()));
        realm.close();

        return list;
    }

    public static SalesCaseType getTypeByKey(Long typeKey) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseType type = realm.where(SalesCaseType.class).equalTo("key", typeKey).findFirst();
        // With duplicate keys only the first match is copied; none found leaves null.
        if (type != null) type = realm.copyFromRealm(type);
        realm.close();

        return type;
    }

    public static String getValueById(Long typeId) {
        if (typeId == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseType type = realm.where(SalesCaseType.class).equalTo("id", typeId).findFirst();
            String value = (type != null) ? type.getValue() : null;
            realm.close();

            return value;
        }
    }

    public static String getValueByKey(Long typeKey) {
        // Null input returns null straight away, and an unmatched key also gives null.
        if (typeKey == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseType type = realm.where(SalesCaseType.class).equalTo("key", typeKey).findFirst();
            String value = (type != null) ? type.getValue() : null;
            realm.close();

            return value;
        }
    }
}
