/*
 * Stores a message count for each sales case id in the default Realm, one row per id.
 * getNumMessagesForId reads the count, giving 0 when no row exists, and updateNumMessagesForId
 * writes it, creating the row on first use.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SalesCaseMessagesRead extends RealmObject {
    @PrimaryKey
    String salesCaseId;

    long numMessages;

    public void setNumMessages(long numMessages) {
        this.numMessages = numMessages;
    }

    public long getNumMessages() {
        return this.numMessages;
    }

    public static long getNumMessagesForId(String salesCaseId) {
        long num = 0;
        Realm realm = Realm.getDefaultInstance();
        SalesCaseMessagesRead messagesRead = realm.where(SalesCaseMessagesRead.class).equalTo("salesCaseId", salesCaseId).findFirst();
        if (messagesRead != null) num = messagesRead.getNumMessages();
        realm.close();
        return num;
    }

    public static void updateNumMessagesForId(String salesCaseId, long numMessages) {
        Realm realm = Realm.getDefaultInstance();
        // Writes must happen inside a transaction; the lookup and the possible create share it, so
        // the row is created and set in one commit.
        realm.beginTransaction();
        SalesCaseMessagesRead messagesRead = realm.where(SalesCaseMessagesRead.class).equalTo("salesCaseId", salesCaseId).findFirst();
        if (messagesRead == null) {
            messagesRead = realm.createObject(SalesCaseMessagesRead.class, salesCaseId);
            messagesRead.setNumMessages(numMessages);
        }
        messagesRead.setNumMessages(numMessages);
        realm.commitTransaction();
        realm.close();
    }
}
