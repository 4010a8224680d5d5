/*
 * Keeps one count per work log id in Realm. Reading gives 0 when no record exists. Updating
 * creates the record on first use and otherwise overwrites the count, all inside one write
 * transaction on the default Realm.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WorklogMessagesRead extends RealmObject {
    @PrimaryKey
    long workLogid;
    long numMessages;

    public void setNumMessages(long numMessages) {
        this.numMessages = numMessages;
    }

    public long getNumMessages() {
        return numMessages;
    }

    public static long getNumMessagesForId(long workLogId){
        Realm realm = Realm.getDefaultInstance();
        WorklogMessagesRead worklogMessagesRead = realm.where(WorklogMessagesRead.class)
                .equalTo("workLogid", workLogId).findFirst();
        // A work log with no stored record reads as zero.
        long num = 0;
        if (worklogMessagesRead != null) {
            num = worklogMessagesRead.getNumMessages();
        }
        realm.close();
        return num;
    }

    public static void updateNumMessagesForId(long workLogId, long numMessages) {
        Realm realm = Realm.getDefaultInstance();
        // The lookup and the create or update share one transaction, and Realm allows createObject
        // only inside a write transaction.
        realm.beginTransaction();
        WorklogMessagesRead worklogMessagesRead = realm.where(WorklogMessagesRead.class)
                .equalTo("workLogid", workLogId).findFirst();
        if (worklogMessagesRead == null) {
            // The primary key value must be passed here because the class declares workLogid as
            // its primary key.
            worklogMessagesRead = realm.createObject(WorklogMessagesRead.class, workLogId);
            worklogMessagesRead.setNumMessages(numMessages);
        }
        worklogMessagesRead.setNumMessages(numMessages);
        realm.commitTransaction();
        realm.close();
    }

}
