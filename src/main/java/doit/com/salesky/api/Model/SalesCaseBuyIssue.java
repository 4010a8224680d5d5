/*
 * Holds buy-issue option rows from the default Realm, each pairing a numeric key with display
 * text, a group name and a sort value. Each static helper opens the default Realm, runs one query,
 * copies or reads what it needs, and closes the Realm before returning.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseBuyIssue extends RealmObject {
    /**
     * As the primary key, id is unique, while key carries no such constraint.
     */
    @PrimaryKey
    Long id;
    String group_name;
    Long key;
    String value;
    Long sort;

    @Override
    public String toString() {
        return getValue();
    }

    public Long getId() {
        return id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public Long getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Long getSort() {
        return sort;
    }

    public static ArrayList<SalesCaseBuyIssue> getBuyIssue() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseBuyIssue> salesCaseBuyissuelist=new ArrayList<SalesCaseBuyIssue>();
        // copyFromRealm detaches the rows so the list stays usable after the close below; an empty
        // table yields an empty list.
        salesCaseBuyissuelist.addAll(realm.copyFromRealm(realm.where(SalesCaseBuyIssue.class).findAll()));
        realm.close();
        return salesCaseBuyissuelist;
    }

    public static SalesCaseBuyIssue getBuyIssueByKey(Long key) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseBuyIssue salesCaseBuyIssue = realm.where(SalesCaseBuyIssue.class).equalTo("key", key).findFirst();
        // Only a found row is copied; a miss returns null.
        if (salesCaseBuyIssue != null) salesCaseBuyIssue = realm.copyFromRealm(salesCaseBuyIssue);
        realm.close();
        return salesCaseBuyIssue;
    }

    public static String getValueById(Long id) {
        if (id==null) return null;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseBuyIssue git = realm.where(SalesCaseBuyIssue.class).equalTo("id", id).findFirst();
        // The value is read before close, since a managed row cannot be read once its Realm is
        // closed.
        String s=git != null ? git.getValue() : null;
        realm.close();
        return s;
    }

    public static String getValueByKey(Long key) {
        if (key==null) return null;
        String s=null;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseBuyIssue gic = realm.where(SalesCaseBuyIssue.class).equalTo("key", key).findFirst();
        if (gic!=null) {
            s=gic.getValue();
        }
        realm.close();
        return s;
    }
}
