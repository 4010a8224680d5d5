/*
 * Realm-stored category tree. Each category holds the ids of its own products and of its child
 * categories as RealmLong lists. Instance methods resolve those id lists against all stored rows.
 * Static helpers find root categories, do reverse lookups, and collect products recursively. Every
 * method opens the default Realm and closes it before returning. getAllProductCategory adds an
 * unmanaged placeholder with id -1 at index 0 for selection lists.
 */
package doit.com.salesky.api.Model;

import doit.com.salesky.Translation;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;

public class ProductCategory extends RealmObject {

    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Primary key; the placeholder category uses -1, and equals and the comparator rely on it
     * alone.
     */
    @PrimaryKey
    int id;
    String name;
    int sortNumber;
    String sort;

    /**
     * Ids of the products directly in this category; getProducts matches each val against
     * Product.getId.
     */
    RealmList<RealmLong> product_ids;
    /**
     * Ids of child categories; getRootCategories excludes any category whose id appears in another
     * category's list.
     */
    RealmList<RealmLong> product_category_ids;

    private static final String TAG="ProductCategory";


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getSortNumber() {
        return sortNumber;
    }

    public String getSort() {
        return sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    @Override
    public String toString() {

        return getName();
    }

    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof  ProductCategory)
            if(this.id == ((ProductCategory) o).getId())
                return true;
            else
                return false;
        else
            return false;
    }

    /**
     * Joins all stored ids with commas in query order, so ids 3, 7 and 12 give "3,7,12". An empty
     * table gives an empty string.
     */
    public static  String getProductCategoryIds(){
        StringBuilder allids = new StringBuilder();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ProductCategory> categories = realm.where(ProductCategory.class).findAll();

        for(int i = 0; i < categories.size(); i++){
            allids.append(categories.get(i).getId());
            allids.append(",");

        }

        // drop the trailing separator
        if(allids.length() > 0)
            allids.deleteCharAt(allids.length()-1);

        realm.close();

        return allids.toString();
    }

    /**
     * Returns null when no category has this id; the name is read before the Realm closes.
     */
    public static String getProductCategoryName(int id){

        Realm realm = Realm.getDefaultInstance();
        ProductCategory  temp =realm.where(ProductCategory.class).equalTo("id",id).findFirst();

        String name = temp != null ? temp.getName() : null;
        realm.close();
        return name;
    }

    public static  ArrayList<ProductCategory> getAllProductCategory(){
        ArrayList<ProductCategory> ret = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        ret.addAll(realm.where(ProductCategory.class).findAll());

        // placeholder entry with id -1 used to clear the selection
        ProductCategory temp = new ProductCategory();
        temp.setId(-1);
        temp.setName(Translation.getTranslation(Translation.Key.Clear_801));

        // The clear entry goes first, ahead of every stored category.
        ret.add(0,temp);

        realm.close();

        return  ret;
    }

    /**
     * Each child id is resolved by scanning all categories for the first match, so the result
     * follows the order of product_category_ids. Ids with no stored category are skipped, and a
     * repeated id adds the same category twice.
     */
    public ArrayList<ProductCategory> getSubcategories(){



        Realm realm = Realm.getDefaultInstance();

        // Capacity matches the id count; the final size can be smaller when ids don't resolve.
        ArrayList<ProductCategory> subcategories = new ArrayList<>(this.product_category_ids.size());

        if(this.product_category_ids.size() > 0) {
            RealmResults<ProductCategory> allcategories = realm.where(ProductCategory.class).findAll();
            for(int i=0;i<this.product_category_ids.size();i++){
                long temp = this.product_category_ids.get(i).getVal();

                for(ProductCategory element: allcategories){
                    if (element.getId() == temp ){
                        subcategories.add(element);
                        break;
                    }
                }
            }

        }

        realm.close();

        return subcategories;
    }

    /**
     * Works like getSubcategories over product_ids. The comparison uses Product.getId, so a
     * product with a null id only matches a stored value of -1.
     */
    public ArrayList<Product>getProducts(){

        Realm realm = Realm.getDefaultInstance();

        ArrayList<Product> products = new ArrayList<>(this.product_ids.size());

        if(this.product_ids.size() > 0) {
            RealmResults<Product> allProduct = realm.where(Product.class).findAll();
            for(int i=0;i<this.product_ids.size();i++){
                long temp = this.product_ids.get(i).getVal();

                for(Product element: allProduct){
                    if (element.getId() == temp ){
                        products.add(element);
                        break;
                    }
                }
            }

        }

        realm.close();

        return products;
    }

    /**
     * Depth-first: every subcategory's products, gathered recursively, come before the category's
     * own products. For example, A holding product 1 with child B holding product 2 yields [2, 1].
     * A product reachable through two paths appears twice. Child links must not form a cycle,
     * because the recursion has no visited check.
     */
    public static ArrayList<Product> getProductsInsideCategory(ProductCategory category){

        ArrayList<Product> insideProducts = new ArrayList<>();

        ArrayList<ProductCategory> subCategories =category.getSubcategories();
        ArrayList<Product> products = category.getProducts();

        for(ProductCategory s_cat : subCategories){
            insideProducts.addAll(getProductsInsideCategory(s_cat));
        }

        insideProducts.addAll(products);

        return insideProducts;
    }

    public static ArrayList<ProductCategory> getRootCategories(){

        Realm realm = Realm.getDefaultInstance();

        ArrayList<ProductCategory> rootCategories = new ArrayList<>();

        // Sorting by sortNumber first means the roots come back in that order.
        RealmResults<ProductCategory> categories = realm.where(ProductCategory.class).sort("sortNumber").findAll();

        RealmResults<ProductCategory> temp_cate;

        // a root category is not listed as a subcategory of any other category
        for(ProductCategory c : categories){
            // Queries through the link list's val field for categories that list c as a child,
            // running one query per category; zero matches means c is a root.
            temp_cate = realm.where(ProductCategory.class).equalTo("product_category_ids.val",c.getId()).findAll();
            if(temp_cate.size() == 0)
                rootCategories.add(c);
        }
        realm.close();
        return rootCategories;
    }


    public static ArrayList<ProductCategory> getCategoryOfProduct(Product prod){

        Realm realm = Realm.getDefaultInstance();
        ArrayList<ProductCategory> ret_categories = new ArrayList<>();
        // Reverse lookup of categories listing the product directly, sorted by id; categories that
        // reach it only through a subcategory aren't included.
        ret_categories.addAll(realm.where(ProductCategory.class).equalTo("product_ids.val",prod.getId()).sort("id").findAll());

        realm.close();
        return ret_categories;
    }

    public static ArrayList<ProductCategory> getCategoryOfCategory(ProductCategory prod){

        Realm realm = Realm.getDefaultInstance();
        ArrayList<ProductCategory> ret_categories = new ArrayList<>();
        // Parents of the given category, sorted by id; a root category gives an empty list.
        ret_categories.addAll(realm.where(ProductCategory.class).equalTo("product_category_ids.val",prod.getId()).sort("id").findAll());

        realm.close();
        return ret_categories;
    }


    /**
     * Orders categories by ascending id, comparing the ids as boxed Long values with compareTo.
     */
    public static Comparator<ProductCategory> comparator = new Comparator<ProductCategory>() {
        @Override
        public int compare(ProductCategory lhs, ProductCategory rhs) {

            Long l1 = Long.valueOf(lhs.getId());
            Long l2 = Long.valueOf(rhs.getId());
            return l1.compareTo(l2);
        }
    };
}
