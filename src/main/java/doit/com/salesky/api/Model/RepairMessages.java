/*
 * Keeps the discussion messages of each repair in Realm, each with its author, text, creation
 * time, author photo and a flag for messages made on the device. getMessages gives the live,
 * sorted list for one repair, and getMessageById looks one message up by its key.
 * createLocalMessage builds an unsaved message from the signed-in user and the typed text. Two
 * messages count as equal when their ids match.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;

public class RepairMessages extends RealmObject {

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public String getPhoto() {
        return photo;
    }

    @PrimaryKey
    Long id;
    String repair_id;
    Long user_id;
    String user_name;
    String discuss_content;
    int is_display;
    Date create_time;

    String deleteToken;

    String photo;

    boolean isLocal;

    /**
     * Unboxes the Long key, so a message whose id was never set throws a NullPointerException
     * here.
     */
    public long getId() {
        return id;
    }

    public String getRepair_id() {
        return repair_id;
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
     * Turns the stored java.util.Date into a Joda DateTime, or gives null when no time was stored.
     */
    public DateTime getCreate_time() {
        if(create_time != null)
            return new DateTime(create_time);
        return null;
    }

    /**
     * findAllAsync hands back results that fill in later, so callers must wait for loading or add
     * a change listener. Sorting isLocal ascending puts false before true: server messages come
     * first, then local ones, each group oldest first.
     */
    public static RealmResults<RepairMessages> getMessages(Realm realm,String repairId){

        String[] fieldNames = {"isLocal","create_time"};
        Sort[] sorts = {Sort.ASCENDING, Sort.ASCENDING};

        return realm.where(RepairMessages.class)
                .equalTo("repair_id",repairId)
                .sort(fieldNames,sorts)
                .findAllAsync();
    }

    /**
     * Looks the message up by primary key in the default Realm and gives null when no row has that
     * id.
     */
    public static RepairMessages getMessageById(long id){

        Realm realm = Realm.getDefaultInstance();
        RepairMessages messages  = realm.where(RepairMessages.class)
                .equalTo("id",id)
                .findFirst();
        realm.close();

        return messages;

    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if ((o == null) || !(o instanceof RepairMessages)) {
            return false;
        }

        // Only the id is compared, so two copies of the same row are equal whatever their other
        // fields hold.
        RepairMessages otherRepair = (RepairMessages) o;
        if (this.getId() == otherRepair.getId()) {
            result = true;
        }
        return result;
    }

    public static RepairMessages createLocalMessage(String repairId, Login user, String discussContent){

        // System.nanoTime runs from an arbitrary origin, not the epoch, so this id is a large
        // number with no meaning as a date.
        long tsLong = System.nanoTime();
        // The object is unmanaged and nothing is written here, so the caller must copy it into a
        // Realm to store it; deleteToken and is_display keep their defaults.
        RepairMessages repairMessages = new RepairMessages();
        repairMessages.id = tsLong;
        repairMessages.repair_id = repairId;
        repairMessages.user_id = user.getUser_id();
        repairMessages.user_name = user.getName();
        repairMessages.discuss_content = discussContent;
        repairMessages.isLocal = true;
        repairMessages.create_time = DateTime.now().toDate();
        repairMessages.photo = user.getPhoto();

        return repairMessages;
    }

}
