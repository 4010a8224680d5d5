/*
 * Holds one product spec as a name, unit and value, grouped under ProductItems.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class ProductSpecs extends RealmObject {

    String name;
    String unit;
    String value;

    public ProductSpecs(){

    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if(o != null && o instanceof ProductSpecs){
            // Matches only on the trimmed name, so "Weight" in kg equals "Weight " in lb.
            result = getName().trim().equals(((ProductSpecs)o).getName().trim());
        }
        return result;
    }
}
