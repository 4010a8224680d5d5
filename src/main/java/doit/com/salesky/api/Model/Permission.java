/*
 * Realm-stored pair of a front name and a numeric permission value, readable through getters only.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class Permission extends RealmObject {


    String front_name;
    long permission;


    public String getFront_name() {
        return front_name;
    }

    public long getPermission() {
        return permission;
    }
}
