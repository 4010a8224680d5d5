/*
 * Payment options kept in the default Realm, each row a numeric key with display text, a group
 * name and a sort value. Helpers return all rows as detached copies, one row by primary id, or the
 * value text by key. Each call opens and closes the default Realm.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class SalesCasePayment extends RealmObject {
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

    public static ArrayList<SalesCasePayment> getPayment() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SalesCasePayment> salesCasePaymentList=new ArrayList<SalesCasePayment>();
        // copyFromRealm keeps the list readable after close; without it the rows would be invalid.
        salesCasePaymentList.addAll(realm.copyFromRealm(realm.where(SalesCasePayment.class).findAll()));
        realm.close();
        return salesCasePaymentList;
    }

    public static SalesCasePayment getPaymentById(Long id) {
        Realm realm = Realm.getDefaultInstance();
        // Unlike the other lookups here, this one matches on id, which is unique, so at most one
        // row is found; a miss returns null.
        SalesCasePayment salesCasePayment = realm.where(SalesCasePayment.class).equalTo("id", id).findFirst();
        if (salesCasePayment != null) {
            salesCasePayment = realm.copyFromRealm(salesCasePayment);
        }
        realm.close();
        return salesCasePayment;
    }

    public static String getValueByKey(Long key) {
        if (key==null) return null;
        String s=null;
        Realm realm = Realm.getDefaultInstance();
        SalesCasePayment gic = realm.where(SalesCasePayment.class).equalTo("key", key).findFirst();
        if (gic!=null) {
            s=gic.getValue();
        }
        realm.close();
        return s;
    }

}
