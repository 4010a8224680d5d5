/*
 * Keeps source lookup rows in Realm and offers static queries over them by id or key. Each query
 * opens the default Realm, copies out what it needs (detached objects or the value string), and
 * closes the Realm so no live reference escapes. group_name and sort are stored but not used by
 * these queries.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseSource extends RealmObject {

    //PRIMARY_KEY
    @PrimaryKey Long id;
    /**
     * key is separate from the id primary key and may repeat, so key queries take the first hit.
     */
    Long key;
    String group_name;
    Long sort;
    String value;

    public SalesCaseSource(){}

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

    public static ArrayList<SalesCaseSource> getSource() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseSource> list = new ArrayList<>();
        list.addAll(realm.copyFromRealm(realm.where(SalesCaseSource.class).findAll()));
        realm.close();

        return list;
    }

    public static SalesCaseSource getSourceByKey(Long sourceKey) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseSource source = realm.where(SalesCaseSource.class).equalTo("key", sourceKey).findFirst();
        // Copy only when found, because the managed row would be invalid after close(); otherwise
        // null is returned.
        if (source != null) {
            source = realm.copyFromRealm(source);
        }
        realm.close();

        return source;
    }

    public static String getValueById(Long sourceId) {
        if (sourceId == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseSource source = realm.where(SalesCaseSource.class).equalTo("id", sourceId).findFirst();
            String value = (source != null) ? source.getValue() : null;
            realm.close();

            return value;
        }
    }

    public static String getValueByKey(Long sourceKey) {
        // Null keys short-circuit to null; an unknown key also yields null.
        if (sourceKey == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseSource source = realm.where(SalesCaseSource.class).equalTo("key", sourceKey).findFirst();
            String value = (source != null) ? source.getValue() : null;
            realm.close();

            return value;
        }
    }
}
