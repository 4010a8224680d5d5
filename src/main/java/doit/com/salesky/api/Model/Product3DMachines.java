/*
 * Realm-stored machine record: id, name, active status, logo image and a JSON data string, which
 * is the only field besides the delete token that can be set. getById finds a machine by
 * machine_id in a Realm the caller supplies. Equality compares machine ids only.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;

public class Product3DMachines extends RealmObject {


    String deleteToken;

    Long machine_id;
    String machine_name;
    Long active_status;
    String logo_image;
    String jsonData;


    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public Long getMachine_id() {
        return machine_id;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public Long getActive_status() {
        return active_status;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * The returned object is managed, so it is usable only while myRealm stays open; findFirst
     * gives null when no machine matches.
     */
    public static  Product3DMachines getById(Realm myRealm, long id){
        Product3DMachines product3DMachines = myRealm.where(Product3DMachines.class).equalTo("machine_id",id).findFirst();
        return product3DMachines;
    }


    @Override
    public boolean equals(Object o) {


        if(o != null && o instanceof Product3DMachines) {
            Long machineId = getMachine_id();
            Long otherMachineId = ((Product3DMachines) o).getMachine_id();
            // Null-safe comparison: a null id equals only another null id. Otherwise Long.equals
            // compares values, not boxed references.
            if(machineId == null ? otherMachineId == null : machineId.equals(otherMachineId))
                return true;
            else
                return false;
        }
        else
            return false;
    }
}
