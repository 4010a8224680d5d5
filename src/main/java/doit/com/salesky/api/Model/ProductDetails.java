/*
 * Stores one product as a Realm record that Gson fills from JSON. It holds the product's image,
 * PDF, video and 3D file lists, its named items and their specs, its related products and its
 * machines. Static helpers read records from the default Realm or from a Realm the caller passes
 * in. Equality and the shared comparator both go by the primary-key id.
 */
package doit.com.salesky.api.Model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;

public class ProductDetails extends RealmObject{

    /**
     * Primary key. equals() and the comparator both use it.
     */
    @PrimaryKey
    Long id;
    Long product_type;
    String model_name;
    String characteristic;
    String appliance;
    String deleteToken;
    String product_bookmark;
    ProductAttributes attributes;

    RealmList<SaleSkyFile> images;
    RealmList<SaleSkyFile> pdfs;
    RealmList<SaleSkyFile> videos;
    /**
     * "3ds" cannot be a Java identifier, so this annotation maps that JSON key onto the ThreeDs
     * field.
     */
    @SerializedName("3ds")
    RealmList<SaleSkyFile> ThreeDs;

    RealmList<ProductDetails> product_products;
    RealmList<ProductItems> items;
    RealmList<Product3DMachines> machines;

    public ProductDetails(){

    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public Long getId() {
        return id;
    }

    public Long getProduct_type() {
        return product_type;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getBookMark() {
        return product_bookmark;
    }

    public ProductAttributes getAttributes() {
        return attributes;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public String getAppliance() {
        return appliance;
    }

    public RealmList<SaleSkyFile> getImages() {
        return images;
    }

    public RealmList<SaleSkyFile> getPdfs() {
        return pdfs;
    }

    public RealmList<SaleSkyFile> getVideos() {
        return videos;
    }

    public RealmList<SaleSkyFile> getThreeDs() {
        return ThreeDs;
    }

    public RealmList<Product3DMachines> getMachines() {
        return machines;
    }

    public RealmList<ProductItems> getItems() {
        return items;
    }

    public RealmList<ProductDetails> getRelativeProducts() {
        return product_products;
    }

    /**
     * Walks the items in stored order and returns the specs of the first item whose name exactly
     * equals name4Spec, without trimming. It returns null when no item matches.
     */
    public RealmList<ProductSpecs> getSpecByItemName(String name4Spec){
        RealmList<ProductSpecs> specs = null;
        for(ProductItems item: getItems()){
            if(item.getName().equals(name4Spec)){
                specs = item.getSpecs();
                break;
            }
        }
        return specs;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if(o != null && o instanceof ProductDetails){
            Long otherId = ((ProductDetails)o).getId();
            // Two null ids count as equal. Otherwise details with the same id are equal even if
            // every other field differs.
            result = getId() == null ? otherId == null : getId().equals(otherId);
        }
        return result;
    }

    /**
     * Copies every stored ProductDetails into a new ArrayList, then closes the default instance it
     * opened.
     */
    public static ArrayList<ProductDetails> getAllProductDetails(){
        ArrayList<ProductDetails> details = new ArrayList<ProductDetails>();
        final Realm realm = Realm.getDefaultInstance();
        details.addAll(realm.where(ProductDetails.class).findAll());
        realm.close();
        return details;
    }

    /**
     * The result belongs to the caller's Realm, so the caller opens and closes it. It is null when
     * no row has this id.
     */
    public static ProductDetails getProductDetailById(Realm realm, long id){
        ProductDetails details = realm.where(ProductDetails.class).equalTo("id", id).findFirst();
        return details;
    }

    public static ProductDetails getProductDetailById(Realm realm, String id){
        // Long.valueOf parses a decimal string, so "42" finds id 42L. A non-numeric string throws
        // NumberFormatException.
        ProductDetails details = realm.where(ProductDetails.class).equalTo("id", Long.valueOf(id)).findFirst();
        return details;
    }

    public static Comparator<ProductDetails> comparator = new Comparator<ProductDetails>() {
        @Override
        public int compare(ProductDetails first, ProductDetails second) {
            // Sorts in ascending id order: ids 3 and 7 give a negative result, so 3 comes first.
            // Each id is unboxed, so a null id throws.
            return Long.valueOf(first.getId()).compareTo(Long.valueOf(second.getId()));
        }
    };

}
