/*
 * Realm-stored news item with a validity window, title, message, attached image, PDF and video
 * files, a flag, a type and a sortPriority. getAllAsync gives the feed order, and getFlagResource
 * maps the flag text to an icon. getUnmanagedNewById and getLogin return copies detached from
 * Realm, and equals compares ids only.
 */
package doit.com.salesky.api.Model;

import doit.com.salesky.R;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;

public class News extends RealmObject {
    @PrimaryKey
    Long id;
    Date start_time;
    Date end_time ;
    String title ;
    String message ;
    RealmList<SaleSkyFile> images ;
    RealmList<SaleSkyFile> pdfs ;
    RealmList<SaleSkyFile> videos ;
    String deleteToken ;
    String flag;
    Long type_id;
    String type_name;     // type of new
    int sortPriority;

    public News() {
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public long getId() {
        return this.id;
    }

    public int getSortPriority() {
        return this.sortPriority;
    }

    public void setSortPriority(int sortPriority) {
        this.sortPriority = sortPriority;
    }

    /**
     * Joda treats a null Date as the current instant, so a missing start or end time reads as now.
     */
    public DateTime getStart_time() {
        return new DateTime(this.start_time);
    }

    public DateTime getEnd_time() {
        return new DateTime(this.end_time);
    }

    public long getType_id() {
        return this.type_id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public RealmList<SaleSkyFile> getImages() {
        return this.images;
    }

    public RealmList<SaleSkyFile> getPdfs() {
        return this.pdfs;
    }

    public RealmList<SaleSkyFile> getVideos() {
        return this.videos;
    }

    public String getDeleteToken() {
        return this.deleteToken;
    }

    public String getFlag (){
        return this.flag;
    }
    /**
     * "star" maps to the star icon and "pin" to the pin icon. Any other flag returns 0, meaning no
     * icon.
     */
    public int getFlagResource(){
        if (flag.equals("star")) return R.drawable.ic_star;
        else if (flag.equals("pin")) return R.drawable.ic_pin;
        else return 0;
    }
    public String getType_name() {
        return this.type_name;
    }

    /**
     * Sorts by sortPriority ascending, then by newest start_time within equal priority. For
     * example, priorities 0, 0, 1 with start times on day 5 and day 9 for the zeros put day 9
     * first. The results load in the background, so the caller's Realm must stay open while they
     * are used.
     */
    public static RealmResults<News> getAllAsync(Realm realm) {
        String[] Fields = {"sortPriority","start_time"};
        Sort[] sortOrders = {Sort.ASCENDING, Sort.DESCENDING};
        return realm.where(News.class).sort(Fields, sortOrders).findAllAsync();
    }

    /**
     * copyFromRealm gives a detached object that can still be read and changed after the caller's
     * Realm closes.
     */
    public static News getUnmanagedNewById(Realm realm, long id){
        News temNew = realm.where(News.class).equalTo("id", id).findFirst();
        return realm.copyFromRealm( temNew);
    }

    /**
     * The first stored Login is copied before the Realm closes, so the returned object outlives
     * it. The result is null when no Login is stored.
     */
    public static Login getLogin(){
        Realm realm = Realm.getDefaultInstance();
        Login  login = realm.where(Login.class).findFirst();
        if (login != null) login = realm.copyFromRealm(login);
        realm.close();
        return login;
    }

    /**
     * News items are equal when their ids match.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof News)) return false;
        boolean equal = this.getId() == ((News) that).getId();
        return equal;
    }
}
