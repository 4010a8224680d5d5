/*
 * Stores a user's local work log entries in Realm, one record per user id.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserLocalFile extends RealmObject {

    @PrimaryKey
    Long userId;
    RealmList<WorkLogLocal> worklogLocalList;


    public UserLocalFile() {
    }

    public static UserLocalFile getUserLocalFile(Long user_id) {
        Realm r = Realm.getDefaultInstance();
        UserLocalFile ulf = r.where(UserLocalFile.class).equalTo("userId", user_id).findFirst();
        r.close();
        return ulf;
    }


    public UserLocalFile(Long userId, RealmList<WorkLogLocal> worklogLocalList) {
        this.userId = userId;
        this.worklogLocalList = worklogLocalList;
    }

    public RealmList<WorkLogLocal> getWorklogLocalList() {
        // A missing list yields a new empty RealmList that is not stored in the field, so adding
        // to it does not change this record.
        return worklogLocalList == null ? new RealmList<>() : worklogLocalList;
    }
}
