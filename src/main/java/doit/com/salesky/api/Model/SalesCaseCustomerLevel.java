/*
 * Customer-level options stored in the default Realm: each row maps a numeric key to a display
 * value, tagged with a group name and sort number. Lookups by id return only the text, while
 * lookups by key return either the text or a detached copy of the row. Every helper opens and
 * closes its own Realm instance.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseCustomerLevel extends RealmObject {
    @PrimaryKey
    Long id;
    String group_name;
    Long key;
    String value;
    Long sort;

    @Override
    public String toString() {
        // String conversion of a row yields its value text, or null when no value is stored.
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

    public static ArrayList<SalesCaseCustomerLevel> getCustomerLevel() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseCustomerLevel> salesCaseCustomerLevelList=new ArrayList<SalesCaseCustomerLevel>();
        // Rows are copied out with copyFromRealm because the Realm is closed before the list is
        // returned.
        salesCaseCustomerLevelList.addAll(realm.copyFromRealm(realm.where(SalesCaseCustomerLevel.class).findAll()));
        realm.close();
        return salesCaseCustomerLevelList;
    }

    public static SalesCaseCustomerLevel getCustomerLevelByKey(Long key) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseCustomerLevel salesCaseCustomerLevel = realm.where(SalesCaseCustomerLevel.class).equalTo("key", key).findFirst();
        // Copying only on a hit keeps a miss as a plain null result.
        if (salesCaseCustomerLevel != null) {
            salesCaseCustomerLevel = realm.copyFromRealm(salesCaseCustomerLevel);
        }
        realm.close();
        return salesCaseCustomerLevel;
    }

    public static String getValueById(Long id) {
        if (id==null) return null;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseCustomerLevel gic = realm.where(SalesCaseCustomerLevel.class).equalTo("id", id).findFirst();
        // Reading value before close matters: a managed row is invalid once its Realm closes.
        String s=gic != null ? gic.getValue() : null;
        realm.close();
        return s;
    }

    public static String getValueByKey(Long key) {
        if (key==null) return null;
        String s=null;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseCustomerLevel gic = realm.where(SalesCaseCustomerLevel.class).equalTo("key", key).findFirst();
        if (gic!=null) {
            s=gic.getValue();
        }
        realm.close();
        return s;
    }

}
