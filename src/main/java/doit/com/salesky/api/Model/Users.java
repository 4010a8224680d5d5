/*
 * Represents a user stored in Realm and keyed by id, with name, photo, job title and group id.
 * Lookups come either as detached copies from the default Realm or as managed results from a
 * caller's Realm, and equality is by id.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Users extends RealmObject {

    @PrimaryKey
    Long id;
    String name;
    String photo;
    String job_title;
    String deleteToken;
    Long user_group;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public Users() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getJob_title() {
        return job_title;
    }

    public long getUser_group() {
        return user_group;
    }

    @Override
    public String toString() {
        return getName();
    }

    //get all users from local
    public static ArrayList<Users> getUsers(){
        ArrayList<Users> data = new ArrayList<>();
        Realm r = Realm.getDefaultInstance();
        // Copies every user, sorted by id, out of the Realm before closing it, so the returned
        // list stays readable afterwards.
        data.addAll(r.copyFromRealm(r.where(Users.class).sort("id").findAll()));
        r.close();
        return data;
    }

    public static Users getUserById(long id){
        Realm r = Realm.getDefaultInstance();
        Users u = r.where(Users.class).equalTo("id", id).findFirst();
        if (u != null) {
            u = r.copyFromRealm(u);
        }
        r.close();
        return u;
    }

    public static RealmResults<Users> getAll(Realm realm){
        // Unlike getUsers, returns managed results sorted by name that are valid only while the
        // given Realm is open.
        return realm.where(Users.class).sort("name").findAll();
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof Users) {
            result =  this.getId() == ((Users) o).getId();
        }
        return result;
    }
}
