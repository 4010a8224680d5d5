/*
 * Stores list-of-values entries, each tying a numeric key to display text for one master_id and
 * item_id pair, along with language, color, sort and enable fields. The two static lookups open
 * the default Realm, query by those ids and close it before returning.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class Lov extends RealmObject {
    private long master_id;
    private long item_id;
    private String lang_code;
    private long key;
    private String value;
    private String color_code;
    private long sort;
    private long is_enable;
    private String remark;

    public long getMaster_id() {
        return master_id;
    }

    public void setMaster_id(long master_id) {
        this.master_id = master_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getLang_code() {
        return lang_code;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public long getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(long is_enable) {
        this.is_enable = is_enable;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Converting an entry to a string gives its display text, which is null when value is
        // unset.
        return getValue();
    }

    /**
     * Returns a new list of unmanaged copies, so the entries stay readable after the Realm closes;
     * it is empty when nothing matches. Rows come back in Realm's query order, because the sort
     * field is not applied here.
     */
    public static List<Lov> getLovByMasterIdAndItemId(long master_id, long item_id) {
        List<Lov> lovs = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        lovs.addAll(realm.copyFromRealm(realm.where(Lov.class)
                .equalTo("master_id", master_id)
                .equalTo("item_id", item_id)
                .findAll()));
        realm.close();
        return lovs;
    }

    public static String getLovValueByKey(long master_id, long item_id, long key) {
        Realm realm = Realm.getDefaultInstance();
        // No lang_code or is_enable filter is applied, so when several rows share these three
        // values, findFirst returns only one of them.
        Lov lov = realm.where(Lov.class)
                .equalTo("master_id", master_id)
                .equalTo("item_id", item_id)
                .equalTo("key", key)
                .findFirst();
        String ret = null;
        if (lov != null) {
            // The text is read before realm.close() because a managed object can't be accessed
            // once its Realm is closed; null is returned when no row matched.
            ret = lov.getValue();
        }
        realm.close();
        return ret;
    }
}
