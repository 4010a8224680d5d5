/*
 * Stores one Realm row that links a work log id to a product id, with a path id list, a uuid and
 * an offline flag. Each static helper opens the default Realm, runs one query or one transaction
 * filtered by work_log_id or uuid, and closes the Realm in finally even when that step throws.
 * getNegativeNumberId gives ids below zero that cannot equal any stored id.
 */
package doit.com.salesky.api.Model;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

public class ProductList extends RealmObject {
    private static final String TAG = "ProductList";

    @PrimaryKey
    Long id;
    String uuid;
    Long work_log_id;
    Long product_id;
    String path_id_list;
    boolean isOffLine;

    public ProductList(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getWork_log_id() {
        return work_log_id;
    }

    public void setWork_log_id(Long work_log_id) {
        this.work_log_id = work_log_id;
    }

    public Long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Long product_id) {
        this.product_id = product_id;
    }

    public String getPath_id_list() {
        return path_id_list;
    }

    public void setPath_id_list(String pathed_list) {
        this.path_id_list = pathed_list;
    }

    public boolean isOffLine() {
        return isOffLine;
    }

    public void setIsOffLine(boolean isOffLine) {
        this.isOffLine = isOffLine;
    }


    /**
     * Returns true when at least one row has this work log id, and logs how many rows matched.
     */
    public static boolean hasProductListByWorkLogId(final long workLogId){
        final Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<ProductList> tmp =
                    realm.where(ProductList.class).equalTo("work_log_id", workLogId).findAll();
            Log.i(TAG, "DevCheck Product List: " + tmp.size());
            return tmp.size() != 0;
        } finally {
            realm.close();
        }
    }

    public static void deleteProductListByWorkLogId(final long workLogId){
        final Realm realm = Realm.getDefaultInstance();
        try {
            // Deletes every matching row inside one transaction, so either all of them go or none
            // do.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(ProductList.class).equalTo("work_log_id", workLogId).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }

    public static void deleteProductListByUuid(final String uuid){
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Works like the work-log delete but matches on uuid.
                    realm.where(ProductList.class).equalTo("uuid", uuid).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }

    // Local ids count down from -1, below the smallest id stored so far
    public static long getNegativeNumberId(){
        final Realm realm = Realm.getDefaultInstance();
        try {
            // With no rows the result is -1. For stored ids {5, 9}, min(5, 0) is 0, giving -1. For
            // {-3, 4}, min(-3, 0) is -3, giving -4. Capping at 0 keeps the result negative when
            // every stored id is positive.
            return (realm.where(ProductList.class).findAll().size() == 0) ? -1 : Math.min(realm.where(ProductList.class).findAll().min("id").longValue(), 0L) - 1;
        } finally {
            realm.close();
        }
    }

}
