/*
 * Realm-stored product with an id and a name, plus static lookups. Each lookup opens the default
 * Realm, queries it, and copies or reads what it needs before closing the Realm. The two list
 * loaders insert an unmanaged entry at index 0, with id -1 and the translated Clear_801 text, for
 * use in selection lists. Equality compares getId only, so a product with a null id equals the
 * placeholder, since both report -1.
 */
package doit.com.salesky.api.Model;

import doit.com.salesky.Translation;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Product extends RealmObject {

    String deleteToken;

    @PrimaryKey
    Long id;
    String name;

    private static final String TAG="Product";

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * A null id reads as -1, the same value the placeholder entries use.
     */
    public long getId() {

        if(id == null)
            return -1;
        else
             return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static ArrayList<Product> getAllProduct(){
        ArrayList<Product> ret = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        // copyFromRealm detaches the products so they stay readable after realm.close().
        ret.addAll(realm.copyFromRealm(realm.where(Product.class).findAll()));
        realm.close();

        // placeholder entry with id -1 used to clear the selection
        Product temp = new Product();
        temp.setId(-1L);
        temp.setName(Translation.getTranslation(Translation.Key.Clear_801));

        // The clear entry goes first, so two stored products give a list of three.
        ret.add(0,temp);

        return ret;
    }

    public static Product getProductById(long id){
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no product has this id, and that null is returned unchanged.
        Product temp = realm.where(Product.class).equalTo("id",id).findFirst();
        if(temp != null)
            temp = realm.copyFromRealm(temp);
        realm.close();
        return temp;
    }

    public static String getProductName(long id){
        Realm realm = Realm.getDefaultInstance();
        Product temp = realm.where(Product.class).equalTo("id",id).findFirst();
        // The name is read before close, because a managed object can't be read once its Realm is
        // closed.
        String name = temp != null ? temp.getName() : null;
        realm.close();
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof Product)
            if(getId() == ((Product) o).getId())
                return true;
            else
                return false;
        else
            return false;
    }


    public static ArrayList<Product> getProductsByRelationParentId(String parentId){

        ArrayList<Product> ret = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        // parentId must be a decimal long string; Long.parseLong throws NumberFormatException
        // otherwise.
        ProductRelation productRelation = realm.where(ProductRelation.class).equalTo("parent_id",Long.parseLong(parentId)).findFirst();
        List<Long> product_relations = productRelation.getProduct_list();

        for(int i = 0; i < product_relations.size(); i++){
            Product product = realm.where(Product.class).equalTo("id",product_relations.get(i)).findFirst();
            // An id with no stored product leaves a null slot, so positions follow the relation's
            // id list. For example, ids [5, 9] with 9 missing end as [clear, product 5, null].
            ret.add(product == null ? null : realm.copyFromRealm(product));
        }

        // placeholder entry with id -1 used to clear the selection
        Product temp = new Product();
        temp.setId(-1L);
        temp.setName(Translation.getTranslation(Translation.Key.Clear_801));
        ret.add(0,temp);


        realm.close();
        return  ret;
    }

}
