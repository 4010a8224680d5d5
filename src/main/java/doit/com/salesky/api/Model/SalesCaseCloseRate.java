/*
 * Close-rate option rows kept in the default Realm, each a numeric key mapped to display text with
 * a group name and sort value. The static lookups open the default Realm, query by id or key, and
 * take either a detached copy or a plain string. Every path closes the Realm before returning.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseCloseRate extends RealmObject {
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

    public static ArrayList<SalesCaseCloseRate> getCloseRate() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseCloseRate> salesCaseCloserateList=new ArrayList<SalesCaseCloseRate>();
        // No ordering is requested here, so the sort field comes back with each row but is not
        // applied.
        salesCaseCloserateList.addAll(realm.copyFromRealm(realm.where(SalesCaseCloseRate.class).findAll()));
        realm.close();
        return salesCaseCloserateList;
    }

    public static SalesCaseCloseRate getCloseRateByKey(Long key) {
        Realm realm = Realm.getDefaultInstance();
        // If several rows share a key, only the first match is used; unlike getValueByKey, this
        // method does not check key for null.
        SalesCaseCloseRate salesCaseCloseRate = realm.where(SalesCaseCloseRate.class).equalTo("key", key).findFirst();
        if (salesCaseCloseRate != null) {
            salesCaseCloseRate = realm.copyFromRealm(salesCaseCloseRate);
        }
        realm.close();
        return salesCaseCloseRate;
    }

    public static String getValueById(Long id) {
        // A null id short-circuits to null without opening a Realm.
        if (id==null) return null;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseCloseRate gic = realm.where(SalesCaseCloseRate.class).equalTo("id", id).findFirst();
        String s=gic != null ? gic.getValue() : null;
        realm.close();
        return s;
    }

    public static String getValueByKey(Long key) {
        if (key==null) return null;
        String s=null;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseCloseRate gic = realm.where(SalesCaseCloseRate.class).equalTo("key", key).findFirst();
        if (gic!=null) {
            s=gic.getValue();
        }
        // s already holds the plain string, so it stays valid after the close.
        realm.close();
        return s;
    }
}
