/*
 * Customer-source options held in the default Realm as rows of key, display value, group name and
 * sort number, with id as primary key. Static helpers give the full list, one row by key, or the
 * value text by id or key. Each opens the default Realm, queries, detaches or reads the result,
 * and closes the Realm before returning.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCaseCustomerSource extends RealmObject {
    /**
     * Id is the unique primary key; several rows may still share the same key.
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

    public static ArrayList<SalesCaseCustomerSource> getCustomerSource() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCaseCustomerSource> salesCaseCustomerSourceList=new ArrayList<SalesCaseCustomerSource>();
        // Detached copies let the returned ArrayList outlive the Realm closed on the next line; no
        // rows gives an empty list.
        salesCaseCustomerSourceList.addAll(realm.copyFromRealm(realm.where(SalesCaseCustomerSource.class).findAll()));
        realm.close();
        return salesCaseCustomerSourceList;
    }

    public static SalesCaseCustomerSource getCustomerSourceByKey(Long key) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseCustomerSource salesCaseCustomerSource = realm.where(SalesCaseCustomerSource.class).equalTo("key", key).findFirst();
        if (salesCaseCustomerSource != null) salesCaseCustomerSource = realm.copyFromRealm(salesCaseCustomerSource);
        realm.close();
        return salesCaseCustomerSource;
    }

    public static String getValueById(Long id) {
        // Null input returns null at once; an unknown id also returns null.
        if (id==null) return null;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseCustomerSource gic = realm.where(SalesCaseCustomerSource.class).equalTo("id", id).findFirst();
        String s=gic != null ? gic.getValue() : null;
        realm.close();
        return s;
    }
    public static String getValueByKey(Long key) {
        if (key==null) return null;
        String s=null;
        Realm realm = Realm.getDefaultInstance();
        // With duplicate keys, findFirst picks one row and the rest are ignored.
        SalesCaseCustomerSource gic = realm.where(SalesCaseCustomerSource.class).equalTo("key", key).findFirst();
        if (gic!=null) {
            s=gic.getValue();
        }
        realm.close();
        return s;
    }
}
