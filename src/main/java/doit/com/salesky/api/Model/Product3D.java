/*
 * Realm-stored company record keyed by company name, holding a list of Product3DMachines.
 * getProduct3D returns the first stored record from a Realm the caller supplies. Equality and
 * toString both rely on the company name.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Product3D extends RealmObject {

    String deleteToken;
    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    @PrimaryKey
    String company_name;
    RealmList<Product3DMachines> machines;

    public String getCompany_name() {
        return company_name;
    }

    public RealmList<Product3DMachines> getMachines() {
        return machines;
    }

    /**
     * The caller owns the Realm and must keep it open while using the managed result; null is
     * returned when nothing is stored.
     */
    public static Product3D getProduct3D(Realm realm){
        return realm.where(Product3D.class).findFirst();
    }

    @Override
    public String toString() {
        return getCompany_name();
    }

    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof Product3D){
            return getCompany_name().equals(((Product3D) o).getCompany_name());
        }else
            return false;

    }
}
