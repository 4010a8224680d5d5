/*
 * Stores a named group of specs. ProductDetails finds a group by its name to get its spec list.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProductItems extends RealmObject {

    String name;
    RealmList<ProductSpecs> specs;

    public ProductItems(){

    }

    public String getName() {
        return name;
    }

    public RealmList<ProductSpecs> getSpecs() {
        return specs;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if(o != null && o instanceof ProductItems){
            // Compares names after trimming, so "Size " equals "Size". getSpecByItemName does not
            // trim.
            result = getName().trim().equals(((ProductItems)o).getName().trim());
        }
        return result;
    }
}
