/*
 * Realm lookup table for progress entries, where id is the primary key and key, group name, sort
 * and value are plain fields. The static methods each open the default Realm, query once, and
 * close it before returning. They hand out detached copies or copied-out strings rather than live
 * objects.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseProgress extends RealmObject {

    //PRIMARY_KEY
    @PrimaryKey Long id;
    Long key;
    String group_name;
    Long sort;
    String value;

    public SalesCaseProgress(){}

    public Long getId() { return id; }
    public String getGroup_name() { return group_name; }
    public Long getKey() {
        return key;
    }
    public String getValue() { return value; }
    public Long getSort() { return sort; }

    @Override
    public String toString() {
        // Display text is just value, so a row without one shows as null.
        return value;
    }

    public static ArrayList<SalesCaseProgress> getProgress() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseProgress> list = new ArrayList<>();
        // findAll without a sort gives Realm's own order; copying detaches every row before the
        // Realm is closed.
        list.addAll(realm.copyFromRealm(realm.where(SalesCaseProgress.class).findAll()));
        realm.close();

        return list;
    }

    public static SalesCaseProgress getProgressByKey(Long progressKey) {
        Realm realm = Realm.getDefaultInstance();
        // A null progressKey is passed straight to the query, unlike the two getValue methods,
        // which return null early.
        SalesCaseProgress progress = realm.where(SalesCaseProgress.class).equalTo("key", progressKey).findFirst();
        if (progress != null) progress = realm.copyFromRealm(progress);
        realm.close();

        return progress;
    }

    public static String getValueById(Long progressId) {
        // A null id returns null without opening Realm.
        if (progressId == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseProgress progress = realm.where(SalesCaseProgress.class).equalTo("id", progressId).findFirst();
            String value = (progress != null) ? progress.getValue() : null;
            realm.close();

            return value;
        }
    }

    public static String getValueByKey(Long progressKey) {
        if (progressKey == null) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            SalesCaseProgress progress = realm.where(SalesCaseProgress.class).equalTo("key", progressKey).findFirst();
            String value = (progress != null) ? progress.getValue() : null;
            realm.close();

            return value;
        }
    }
}
