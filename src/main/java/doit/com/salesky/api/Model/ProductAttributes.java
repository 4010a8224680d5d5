/*
 * Realm-stored price and delivery values, both kept as strings and readable through getters only.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class ProductAttributes  extends RealmObject {


    String price;


    String delivery;

    public String getPrice() {
        return price;
    }

    public String getDelivery() {
        return delivery;
    }
}
