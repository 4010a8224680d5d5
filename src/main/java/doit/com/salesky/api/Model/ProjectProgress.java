/*
 * Stores a project progress stage as an id, name and order id. Both static readers open the
 * default Realm, copy the results out with copyFromRealm and close the Realm, so the objects they
 * return can be used afterwards.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class ProjectProgress extends RealmObject{
    @PrimaryKey
    Long id;
    String name;
    Long order_by_id;
    String deleteToken;

    public ProjectProgress(){
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Unboxes into a primitive, so a record with a null id throws here. getOrder_by_id behaves the
     * same way.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOrder_by_id() {
        return order_by_id;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if(o != null && o instanceof ProjectProgress){
            // Both sides are primitive longs, so == compares their values.
            result = getId() == (((ProjectProgress)o).getId());
        }
        return result;
    }

    public static ArrayList<ProjectProgress> getProjectProgress(){
        ArrayList<ProjectProgress> progresses = new ArrayList<ProjectProgress>();
        final Realm realm = Realm.getDefaultInstance();
        // Sorts by name alphabetically, not by order_by_id.
        progresses.addAll(realm.copyFromRealm(realm.where(ProjectProgress.class).sort("name").findAll()));
        realm.close();
        return progresses;
    }

    public static ProjectProgress getProjectProgressById(long id){
        final Realm realm = Realm.getDefaultInstance();
        ProjectProgress progress = realm.where(ProjectProgress.class).equalTo("id", id).findFirst();
        // Copies only a found record. When no row has this id, the method returns null.
        if (progress != null) {
            progress = realm.copyFromRealm(progress);
        }
        realm.close();
        return progress;
    }
}
