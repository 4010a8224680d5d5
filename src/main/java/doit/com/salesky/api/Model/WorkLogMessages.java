/*
 * Stores one discussion message on a work log as a Realm object and gives static helpers to query
 * and create them. Messages made on the device through createLocalMessage are flagged local and
 * stamped with the current time. They stay detached until the caller saves them.
 * getMessagesOfWorkLog lists a work log's messages with the non-local ones first. Two messages are
 * equal when their ids match, whether or not they are managed by Realm.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;

public class WorkLogMessages extends RealmObject {
    @PrimaryKey
    Long id;
    Long worklog_id;
    int is_display;
    Long user_id;
    String user_name;
    String discuss_content;
    String photo;
    Date create_time;
    String deleteToken;
    boolean isLocal;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public String getPhoto() {
        return photo;
    }


    public long getId() {
        return id;
    }

    public Long getWorklog_id() {
        return worklog_id;
    }

    public String getDiscuss_content() {
        return discuss_content;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getIs_display() {
        return is_display;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * Converts the stored java.util.Date into a Joda DateTime in the default time zone; a missing
     * time stays null rather than failing.
     */
    public DateTime getCreate_time() {
        if (create_time != null) {
            return new DateTime(create_time);
        } else {
            return null;
        }
    }

    public static RealmResults<WorkLogMessages> getMessagesOfWorkLog(Realm realm, long worklogId) {
        // Sorting isLocal ascending puts false before true, so messages not marked local come
        // first and those made on the device follow; within each group the oldest comes first.
        String[] sortOrders = {"isLocal", "create_time"};
        Sort[] sorts = {Sort.ASCENDING, Sort.ASCENDING};
        // The async query returns at once and fills in later, so the caller's Realm must stay open
        // and the results may be empty until loading ends.
        return realm.where(WorkLogMessages.class).equalTo("worklog_id", worklogId).sort(sortOrders, sorts).findAllAsync();
    }

    public static WorkLogMessages getWorkLogMessageById(long id) {
        Realm realm = Realm.getDefaultInstance();
        WorkLogMessages workLogMessages = realm.where(WorkLogMessages.class).equalTo("id", id).findFirst();
        realm.close();
        return workLogMessages;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof WorkLogMessages) {
                // Compares ids only, so a detached copy and the stored object with the same id
                // count as equal.
                return this.getId() == ((WorkLogMessages) obj).getId();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns an unmanaged object: nothing is written until the caller copies it into a Realm
     * inside a transaction.
     */
    public static WorkLogMessages createLocalMessage(long worklogId, Login login, String content) {
        // The id comes from the nanosecond clock rather than from the server.
        long id = System.nanoTime();
        WorkLogMessages message = new WorkLogMessages();
        message.id = id;
        message.worklog_id = worklogId;
        message.user_id = login.getUser_id();
        message.user_name = login.getName();
        message.discuss_content = content;
        message.isLocal = true;
        message.create_time = DateTime.now().toDate();
        message.photo = login.getPhoto();
        return message;
    }
}
