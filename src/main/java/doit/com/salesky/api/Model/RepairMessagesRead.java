/*
 * Records, for each repair id, how many discussion messages were counted the last time that repair
 * was marked as read. getNumMessagesForId gives 0 for a repair with no record, and
 * updateNumMessagesForId creates or overwrites the record with the repair's current discussion
 * count.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RepairMessagesRead extends RealmObject {
    @PrimaryKey
    String repairId;
    long numMessages;

    public void setNumMessages(long numMessages) {
        this.numMessages = numMessages;
    }

    public long getNumMessages() {
        return this.numMessages;
    }

    public static long getNumMessagesForId(Repair repairItem){

        Realm realm = Realm.getDefaultInstance();
        RepairMessagesRead repairMessagesRead = realm.where(RepairMessagesRead.class)
                .equalTo("repairId",repairItem.getRepair_id())
                .findFirst();

        // A repair that was never marked read counts as having 0 messages seen.
        long numMessages = 0;
        if(repairMessagesRead != null)
            numMessages = repairMessagesRead.getNumMessages();

        realm.close();

        return numMessages;
    }

    public static void updateNumMessagesForId(Repair repairItem){

        Realm realm = Realm.getDefaultInstance();
        // The lookup runs inside the transaction, so no other write can add the same key between
        // the check and createObject.
        realm.beginTransaction();

        RepairMessagesRead repairMessagesRead = realm.where(RepairMessagesRead.class)
                .equalTo("repairId",repairItem.getRepair_id())
                .findFirst();

        if(repairMessagesRead == null){
            // createObject fails when a row with this primary key already exists, and the null
            // check above rules that out.
            repairMessagesRead = realm.createObject(RepairMessagesRead.class,repairItem.getRepair_id());
            repairMessagesRead.setNumMessages(repairItem.getRepair_discuss_count());
        }

        // Runs for new and existing rows alike, so the stored count always ends as the repair's
        // current discussion count.
        repairMessagesRead.setNumMessages(repairItem.getRepair_discuss_count());

        realm.commitTransaction();

        realm.close();

    }
}
