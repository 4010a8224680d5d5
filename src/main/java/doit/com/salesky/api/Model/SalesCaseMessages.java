package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * One discussion message of a sales case. isLocal marks a message created on this device that has
 * not yet been saved to the backend.
 */
public class SalesCaseMessages extends RealmObject {

    String discuss_content;
    @PrimaryKey
    Long id;
    Long user_id; // id of author
    String user_name; //name of author
    int is_display;
    String deleteToken;
    String photo;
    boolean isLocal;
    String sales_case_id;
    Date create_time;

    public void setDeleteToken(String s) {
        this.deleteToken = s;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Unboxes the Long id, so a message without an id throws NullPointerException here.
     */
    public long getId() {
        return id;
    }

    public String getSalesCase_id() {
        return sales_case_id;
    }

    public String getDiscuss_content() {
        return discuss_content;
    }

    /**
     * Unboxes user_id, so it throws NullPointerException if no author id is stored.
     */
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
     * Wraps the stored Date in a Joda DateTime in the default time zone; a null date stays null.
     */
    public DateTime getCreate_time() {
        if (create_time != null) {
            return new DateTime(create_time);
        } else {
            return null;
        }
    }

    /**
     * Get all messages of a sales case
     * @param realm a realm object which must be associated with the calling thread
     * @param salesCaseId the id of the sales case for which to load the messages
     * @return RealmResults of all messages
     */
    public static RealmResults<SalesCaseMessages> getMessagesOfSalesCase(Realm realm, String salesCaseId) {
        // Ascending on isLocal puts saved messages (false) before local ones (true); within each
        // group the oldest comes first.
        String[] sortFields = {"isLocal", "create_time"};
        Sort[] sortOrders = {Sort.ASCENDING, Sort.ASCENDING};
        // The results start empty and fill in later, so callers should listen for changes. The
        // caller owns realm and must keep it open while the results are used.
        return realm.where(SalesCaseMessages.class).equalTo("sales_case_id", salesCaseId).sort(sortFields, sortOrders).findAllAsync();
    }


    public static SalesCaseMessages getSalesCaseMessageById(long id) {
        Realm realm = Realm.getDefaultInstance();
        SalesCaseMessages salesCaseMessages = realm.where(SalesCaseMessages.class).equalTo("id", id).findFirst();
        realm.close();
        return salesCaseMessages;
    }

    /**
     * Equality is by id only; content and author are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SalesCaseMessages)) {
            return false;
        } else {
            return getId() == ((SalesCaseMessages) obj).getId();
        }
    }

    /**
     * Create a local message which didn't save to backend yet.
     * @param loginModle the currently logged in user
     * @param discuss_content the content of current message
     * @return a new SalesCaseMessages object
     */
    public static SalesCaseMessages createLocalMessage(String sales_case_id, Login loginModle, String discuss_content) {
        // The clock supplies a temporary id. The object is unmanaged until it is copied into a
        // Realm, and is_display stays 0.
        long id = System.nanoTime();
        SalesCaseMessages salesCaseMessages = new SalesCaseMessages();
        salesCaseMessages.id = id;
        salesCaseMessages.sales_case_id = sales_case_id;
        salesCaseMessages.user_id = loginModle.getUser_id();
        salesCaseMessages.user_name = loginModle.getName();
        salesCaseMessages.discuss_content = discuss_content;
        salesCaseMessages.isLocal = true;
        salesCaseMessages.create_time = DateTime.now().toDate();
        salesCaseMessages.photo = loginModle.getPhoto();
        return salesCaseMessages;
    }

}
