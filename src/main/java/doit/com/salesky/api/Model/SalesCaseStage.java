/*
 * Stores sales case stage lookup rows in Realm, keyed by an id primary key and also searchable by
 * a non-unique key. The static helpers share one pattern: open the default Realm, query, detach or
 * read out the result, then close. Returned objects and strings therefore outlive the Realm
 * instance.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseStage extends RealmObject {

    //PRIMARY_KEY
    @PrimaryKey Long id;
    Long key;
    String group_name;
    Long sort;
    String value;

    public SalesCaseStage(){}

    public Long getId() { return id; }
    public String getGroup_name() { return group_name; }
    public Long getKey() {
        return key;
    }
    public String getValue() { return value; }
    public Long getSort() { return sort; }

    @Override
    public String toString() {
        // Returns value directly, so it may be null.
        return value;
    }

    public static ArrayList<SalesCaseStage> getStage() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseStage> list = new ArrayList<>();
        // Every stage row is returned without applying sort; copyFromRealm makes them unmanaged.
        list.addAll(realm.copyFromRealm(realm.where(SalesCaseStage.class).findAll()));
        realm.close();

        return list;
    }

    public static SalesCaseStage getStageByKey(Long stageKey) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseStage stage = realm.where(SalesCaseStage.class).equalTo("key", stageKey).findFirst();
        // Returns a detached copy if found, otherwise null; the copy must happen before close()
        // invalidates the managed object.
        stage = (stage != null) ? realm.copyFromRealm(stage) : null;
        realm.close();

        return stage;
    }

    public static String getValueById(Long stageId) {
        if (stageId == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseStage stage = realm.where(SalesCaseStage.class).equalTo("id", stageId).findFirst();
            // Read value while the Realm is still open; after close() the managed row cannot be
            // accessed.
            String value = (stage != null) ? stage.getValue() : null;
            realm.close();

            return value;
        }
    }

    public static String getValueByKey(Long stageKey) {
        if (stageKey == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseStage stage = realm.where(SalesCaseStage.class).equalTo("key", stageKey).findFirst();
            String value = (stage != null) ? stage.getValue() : null;
            realm.close();

            return value;
        }
    }
}
