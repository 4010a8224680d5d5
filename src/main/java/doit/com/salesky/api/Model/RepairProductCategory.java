/*
 * Stores repair product categories in Realm, keyed by category id, with lookups for pickers and
 * requests. getAllProductCategory gives detached copies headed by a made-up "clear" entry,
 * getProductCategoryIds joins all ids into one comma-separated string, and getProductCategoryName
 * finds one name by id.
 */
package doit.com.salesky.api.Model;

import doit.com.salesky.Translation;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class RepairProductCategory extends RealmObject {

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    @PrimaryKey
    String category_id;
    String category_name;

    String deleteToken;

    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public RepairProductCategory(){}

    public RepairProductCategory(String category_id, String category_name){
        this.category_id= category_id;
        this.category_name = category_name;

    }

    /**
     * Gives the name, so anything that shows the object as plain text shows the category name.
     */
    @Override
    public String toString() {
        return category_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }


    /**
     * The list holds detached copies plus, at index 0, an entry with id "-1" and a translated
     * label that is never saved. Callers must treat "-1" as "no category" and not as a stored row.
     */
    public static ArrayList<RepairProductCategory> getAllProductCategory(){

        ArrayList<RepairProductCategory> categories = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the rows, so they can still be read after the Realm closes below.
        categories.addAll(realm.copyFromRealm(realm.
                where(RepairProductCategory.class).findAll()));

        RepairProductCategory clearCategory = new RepairProductCategory();
        clearCategory.setCategory_id("-1");
        clearCategory.setCategory_name(Translation.getTranslation(Translation.Key.Clear_801));

        categories.add(0,clearCategory);

        realm.close();

        return categories;

    }

    /**
     * Joins every stored id with commas; for ids "3" and "7" the builder holds "3,7," before
     * trimming and gives "3,7". With no rows it gives an empty string.
     */
    public static String getProductCategoryIds(){

        StringBuilder stringBuilder = new StringBuilder();

        Realm realm = Realm.getDefaultInstance();

        RealmResults<RepairProductCategory> categories = realm.
                where(RepairProductCategory.class).findAll();

        for(int i=0; i<categories.size(); i++){
            stringBuilder.append(categories.get(i).getCategory_id());
            stringBuilder.append(",");
        }

        // drop the trailing separator
        if(stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        realm.close();

        return stringBuilder.toString();
    }

    public static String getProductCategoryName(String category_id){
        Realm realm = Realm.getDefaultInstance();

        RepairProductCategory category = realm.
                where(RepairProductCategory.class)
                .equalTo("category_id", category_id)
                .findFirst();

        // The name is read before close, because a managed object can't be used once its Realm is
        // closed; it is null when the id is unknown.
        String name = category != null ? category.getCategory_name() : null;
        realm.close();

        return name;
    }
}
