/*
 * Maps a parent id, the primary key, to a list of product ids. The ids are stored as RealmLong
 * wrappers, and the accessors convert them to and from a plain List<Long>.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class ProductRelation extends RealmObject{
    private static final String TAG = "ProductRelation";

    @PrimaryKey
    private long parent_id;
    private RealmList<RealmLong> product_list;

    public ProductRelation(){
        // Creates the list here, so setProduct_list can clear it without a null check.
        product_list = new RealmList<>();
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public List<Long> getProduct_list() {
        // Builds a new list, so changing it does not write back to the record.
        List<Long> plist = new ArrayList<>();
        for(RealmLong temp : product_list){
            plist.add(temp.getVal());
        }
        return plist;
    }

    public void setProduct_list(List<Long> product_list) {
        // Clears the list first, so a call replaces the ids instead of adding to them. A null
        // element fails when it is unboxed for the RealmLong constructor.
        this.product_list.clear();
        for(Long temp : product_list){
            RealmLong tmpRealm = new RealmLong(temp);
            this.product_list.add(tmpRealm);
        }
    }
}
