/*
 * Realm-stored notice record with read-only getters; only the delete token can be set.
 * getNoticeList reads every stored notice from the default Realm in ascending id order. It turns
 * each one into a plain Notice built from its fields. Callers therefore get objects that stay
 * usable after the Realm is closed.
 */
package doit.com.salesky.api.Model;

import doit.com.salesky.notice.model.Notice;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class NoticeRealm extends RealmObject {


    /**
     * Primary key; getNoticeList sorts on it, so notices come back in ascending id order.
     */
    @PrimaryKey
    Long id;

    String deleteToken;
    String user_id;
    String system_type;
    String system_id ;
    String product_code;
    String title;
    String body;
    String create_time;


    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public Long getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSystem_type() {
        return system_type;
    }

    public String getSystem_id() {
        return system_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCreate_time() {
        return create_time;
    }



    public static ArrayList<Notice> getNoticeList(){

        Realm realm = Realm.getDefaultInstance();

        // RealmResults is a live view tied to this Realm instance, so each row is copied into a
        // Notice before the close below. An empty table gives an empty list.
        RealmResults<NoticeRealm> notice_list = realm.where(NoticeRealm.class).sort("id").findAll();
        ArrayList<Notice>       notice_list_final = new ArrayList<>();


        for(NoticeRealm b : notice_list) {
           Notice n_temp = new Notice(b.getId(),b.getUser_id(),b.getSystem_type(),b.getSystem_id(),b.getProduct_code(),
                   b.getTitle(),b.getBody(),b.getCreate_time());

            notice_list_final.add(n_temp);
        }

        // Closing after the loop is possible because the returned list holds only Notice objects
        // built from field values.
        realm.close();
        return notice_list_final;

    }

}
