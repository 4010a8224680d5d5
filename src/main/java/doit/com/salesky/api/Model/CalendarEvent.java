/*
 * Models a calendar event with its creator, company, contact, work nature, group, invited ids,
 * time (CalendarDate) and repeat rule (CalendarRepeat), stored in Realm and passable as a Parcel.
 * The static queries filter on isRequestDelete: most return only events where it is false,
 * getAllGoingToDeleteEvents returns those where it is true, and only the id lookups ignore it.
 * Helpers that take a Realm return live results tied to it. Helpers without one open the default
 * Realm, copy matches out, close it and return detached lists, two of them sorted by DateSort.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.doit_com_salesky_api_Model_CalendarEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.joda.time.LocalDate;

/**
 * Model Class for Calendar Event
 *
 */
public class CalendarEvent extends RealmObject implements Parcelable,
        doit_com_salesky_api_Model_CalendarEventRealmProxyInterface {
    /**
     * Primary key; equals, hashCode, getCalendarEventById and the Parcel code all work from it.
     */
    @PrimaryKey
    Long id;
    Long creator_id,company_id,contact_id,work_nature_id;
    CalendarRepeat repeat;
    CalendarDate date;
    String subject,note,user_name,company_name,contact_name,work_nature_name,work_logs;
    /**
     * Invited ids wrapped as RealmLong; writeToParcel flattens them to plain Longs and the Parcel
     * constructor wraps them again.
     */
    RealmList<RealmLong> invited;
    Long group;
    String group_name,group_color_code;
    /**
     * When true, the event is left out of every query here except the id lookups and
     * getAllGoingToDeleteEvents; setRequestDelete changes it.
     */
    boolean isRequestDelete;
    /**
     * Written only through setDeleteToken and not carried through a Parcel.
     */
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        realmSet$deleteToken(deleteToken);
    }

    /**
     * The results are filled in later on the calling thread's looper and stay valid only while
     * realm is open.
     */
    public static RealmResults<CalendarEvent> getAllAsync(Realm realm){
        return realm.where(CalendarEvent.class).equalTo("isRequestDelete",false).findAllAsync();
    }

    public void setRequestDelete(boolean requestDelete) {
        realmSet$isRequestDelete(requestDelete);
    }

    /**
     * Returns the stored list itself, so adding to it changes this event; on a managed event that
     * requires a write transaction.
     */
    public RealmList<RealmLong> getInvited() {
        return realmGet$invited();
    }


    /**
     * Copies the rows out before closing the Realm so the returned events stay readable
     * afterwards. It then sorts them with DateSort, so events without a start time come first.
     */
    public static ArrayList<CalendarEvent> getAllEventsExcludeDeleted(){
        ArrayList<CalendarEvent> result = new ArrayList<>();
        Realm r = Realm.getDefaultInstance();
        result.addAll(r.copyFromRealm(r.where(CalendarEvent.class).equalTo("isRequestDelete",false).findAll()));
        Collections.sort(result,new CalendarEvent.DateSort());
        r.close();
        return result;
    }

    /**
     * Returns live results that follow changes to the table and must not be used after r is
     * closed.
     */
    public static RealmResults<CalendarEvent> getAll(Realm r){
        return r.where(CalendarEvent.class).equalTo("isRequestDelete",false).findAll();
    }

    /**
     * Returns the events flagged for deletion as detached copies, in the order Realm finds them
     * rather than sorted.
     */
    public static ArrayList<CalendarEvent> getAllGoingToDeleteEvents(){
        ArrayList<CalendarEvent> result = new ArrayList<>();
        Realm r = Realm.getDefaultInstance();
        result.addAll(r.copyFromRealm(r.where(CalendarEvent.class).equalTo("isRequestDelete",true).findAll()));
        r.close();
        return result;
    }

    /**
     * Filters on creator_id, so it returns events the user created, not events the user is only
     * invited to.
     */
    public static RealmResults<CalendarEvent> getAllEventsFromUser(Realm r,long user_id){
        return r.where(CalendarEvent.class).equalTo("creator_id",user_id).equalTo("isRequestDelete",false).findAll();
    }

    /**
     * get all not deleted events of one group
     */
    public static RealmResults<CalendarEvent> getAllEventsFromGroup(Realm r,UserGroup group){
        // Runs a second query on top of getAll's results, so both the group filter and the
        // deletion filter apply.
        return CalendarEvent.getAll(r).where().equalTo("group",group.getId()).findAll();
    }

    /**
     * Applies the same filters as getAllEventsFromGroup but by raw group id, and returns a sorted
     * detached list instead of live results.
     */
    public static ArrayList<CalendarEvent> getAllEventFromUserGroup(long group_id){
        ArrayList<CalendarEvent> result = new ArrayList<>();
        Realm r = Realm.getDefaultInstance();
        result.addAll(r.copyFromRealm(r.where(CalendarEvent.class).equalTo("group",group_id).equalTo("isRequestDelete",false).findAll()));
        Collections.sort(result,new CalendarEvent.DateSort());
        r.close();

        return result;
    }

    /**
     * Converts each event's start time to a LocalDate in the default time zone and keeps those
     * equal to date, so matching is by calendar day, not by hour. The result keeps the start-time
     * order of getAllEventsExcludeDeleted, which opens the default Realm itself.
     */
    public static ArrayList<CalendarEvent> getEventsByLocalDate(Realm r,LocalDate date){
        //from all events
        ArrayList<CalendarEvent> result = new ArrayList<>();
        ArrayList<CalendarEvent> all = getAllEventsExcludeDeleted();
        for(CalendarEvent event : all){
            // Only the start time decides the day, so an event that runs past midnight is listed
            // under its start day only.
            if(event.getDate().getFrom_time() != null && event.getDate().getFrom_time().toLocalDate().equals(date)){
                result.add(event);
            }
        }
        return result;
    }

    /**
     * Looks the event up in r and returns a detached copy that can be edited without a write
     * transaction and outlives r.
     */
    public static CalendarEvent getUnManagedEvent(Realm r,long id){
        CalendarEvent event = getCalendarEventById(r,id);
        return r.copyFromRealm(event);
    }
    /**
     * Returns the managed object, or null when no event has this id; the deletion flag is not
     * checked.
     */
    public static CalendarEvent getCalendarEventById(Realm r,long event_id){
        CalendarEvent result = r.where(CalendarEvent.class).equalTo("id",event_id).findFirst();
        return result;
    }

    public CalendarEvent() {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Unboxes id, so a new event must have its id set before this, equals or writeToParcel is
     * used.
     */
    public long getId() {
        return realmGet$id();
    }

    public CalendarRepeat getRepeat() {
        return realmGet$repeat();
    }

    public CalendarDate getDate() {
        return realmGet$date();
    }

    public Long getCreator_id() {
        return realmGet$creator_id();
    }

    public String getUser_name() {
        return realmGet$user_name();
    }

    public Long getCompany_id() {
        return realmGet$company_id();
    }

    public String getCompany_name() {
        return realmGet$company_name();
    }

    public Long getContact_id() {
        return realmGet$contact_id();
    }

    public String getContact_name() {
        return realmGet$contact_name();
    }

    public Long getWork_nature_id() {
        return realmGet$work_nature_id();
    }

    public String getWork_nature_name() {
        return realmGet$work_nature_name();
    }

    public String getWork_logs() {
        return realmGet$work_logs();
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public String getNote() {
        return realmGet$note();
    }

    /**
     * Unboxes group, so group must be non-null before this is called.
     */
    public long getGroup() {
        return realmGet$group();
    }

    public String getGroup_name() {
        return realmGet$group_name();
    }

    public String getGroup_color_code() {
        return realmGet$group_color_code();
    }

    /**
     * Compares unboxed ids only, so a managed event and its detached copy are equal; both ids must
     * be set.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null){
            return false;
        }
        if(o instanceof CalendarEvent){
            if(getId() == ((CalendarEvent) o).getId()){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    /**
     * Agrees with equals: the same id gives the same hash, for example id 42 hashes to 42, and a
     * missing id hashes to 0.
     */
    @Override
    public int hashCode() {
        Long id = realmGet$id();
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes. company_id, contact_id and group come back
     * through readValue and can be null, while id, creator_id and work_nature_id are read as plain
     * longs.
     */
    protected CalendarEvent(Parcel in) {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$repeat((CalendarRepeat) in.readParcelable(CalendarRepeat.class.getClassLoader()));
        realmSet$date((CalendarDate) in.readParcelable(CalendarDate.class.getClassLoader()));
        realmSet$creator_id(in.readLong());
        realmSet$user_name(in.readString());
        realmSet$company_id((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$company_name(in.readString());
        realmSet$contact_id((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$contact_name(in.readString());
        realmSet$work_nature_id(in.readLong());
        realmSet$work_nature_name(in.readString());

        // A fresh unmanaged RealmList is created because the Parcel carries the ids as plain
        // Longs; each is wrapped in a new RealmLong below.
        realmSet$invited(new RealmList<RealmLong>());
        ArrayList<Long> arrayList = in.readArrayList(Long.class.getClassLoader());

        for(Long i:arrayList){
            RealmLong l = new RealmLong(i);
            realmGet$invited().add(l);
        }

        realmSet$work_logs(in.readString());
        realmSet$subject(in.readString());
        realmSet$note(in.readString());
        realmSet$group((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$group_name(in.readString());
        realmSet$group_color_code(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, creator_id and work_nature_id are unboxed by writeLong, so they must be non-null.
        // company_id, contact_id and group may be null and go out with writeValue. isRequestDelete
        // and deleteToken are not written, so the receiver gets false and null.
        dest.writeLong(realmGet$id());
        // repeat and date are written through their own Parcelable code, nested inside this
        // Parcel.
        dest.writeParcelable(realmGet$repeat(), flags);
        dest.writeParcelable(realmGet$date(), flags);
        dest.writeLong(realmGet$creator_id());
        dest.writeString(realmGet$user_name());
        dest.writeValue(realmGet$company_id());
        dest.writeString(realmGet$company_name());
        dest.writeValue(realmGet$contact_id());
        dest.writeString(realmGet$contact_name());
        dest.writeLong(realmGet$work_nature_id());
        dest.writeString(realmGet$work_nature_name());

        // Unwraps each RealmLong to a Long so the list can go out with writeList and be rebuilt by
        // readArrayList on the other side.
        ArrayList<Long> arrayList = new ArrayList<>();
        for(RealmLong l:(RealmList<RealmLong>) realmGet$invited()){
            arrayList.add(l.getVal());
        }
        dest.writeList(arrayList);

        dest.writeString(realmGet$work_logs());
        dest.writeString(realmGet$subject());
        dest.writeString(realmGet$note());
        dest.writeValue(realmGet$group());
        dest.writeString(realmGet$group_name());
        dest.writeString(realmGet$group_color_code());
    }

    public static final Creator<CalendarEvent> CREATOR = new Creator<CalendarEvent>() {
        @Override
        public CalendarEvent createFromParcel(Parcel in) {
            return new CalendarEvent(in);
        }

        @Override
        public CalendarEvent[] newArray(int size) {
            return new CalendarEvent[size];
        }
    };

    @Override
    public Long realmGet$company_id() {
        return company_id;
    }

    @Override
    public String realmGet$company_name() {
        return company_name;
    }

    @Override
    public Long realmGet$contact_id() {
        return contact_id;
    }

    @Override
    public String realmGet$contact_name() {
        return contact_name;
    }

    @Override
    public Long realmGet$creator_id() {
        return creator_id;
    }

    @Override
    public CalendarDate realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$deleteToken() {
        return deleteToken;
    }

    @Override
    public Long realmGet$group() {
        return group;
    }

    @Override
    public String realmGet$group_color_code() {
        return group_color_code;
    }

    @Override
    public String realmGet$group_name() {
        return group_name;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$invited() {
        return invited;
    }

    @Override
    public boolean realmGet$isRequestDelete() {
        return isRequestDelete;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public CalendarRepeat realmGet$repeat() {
        return repeat;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public String realmGet$work_logs() {
        return work_logs;
    }

    @Override
    public Long realmGet$work_nature_id() {
        return work_nature_id;
    }

    @Override
    public String realmGet$work_nature_name() {
        return work_nature_name;
    }

    @Override
    public void realmSet$company_id(Long company_id) {
        this.company_id = company_id;
    }

    @Override
    public void realmSet$company_name(String company_name) {
        this.company_name = company_name;
    }

    @Override
    public void realmSet$contact_id(Long contact_id) {
        this.contact_id = contact_id;
    }

    @Override
    public void realmSet$contact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    @Override
    public void realmSet$creator_id(Long creator_id) {
        this.creator_id = creator_id;
    }

    @Override
    public void realmSet$date(CalendarDate date) {
        this.date = date;
    }

    @Override
    public void realmSet$deleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    @Override
    public void realmSet$group(Long group) {
        this.group = group;
    }

    @Override
    public void realmSet$group_color_code(String group_color_code) {
        this.group_color_code = group_color_code;
    }

    @Override
    public void realmSet$group_name(String group_name) {
        this.group_name = group_name;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$invited(RealmList invited) {
        this.invited = invited;
    }

    @Override
    public void realmSet$isRequestDelete(boolean isRequestDelete) {
        this.isRequestDelete = isRequestDelete;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$repeat(CalendarRepeat repeat) {
        this.repeat = repeat;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$user_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public void realmSet$work_logs(String work_logs) {
        this.work_logs = work_logs;
    }

    @Override
    public void realmSet$work_nature_id(Long work_nature_id) {
        this.work_nature_id = work_nature_id;
    }

    @Override
    public void realmSet$work_nature_name(String work_nature_name) {
        this.work_nature_name = work_nature_name;
    }

    /**
     * sort calendarEvent by start time
     */
    public static class DateSort implements Comparator<CalendarEvent> {

        public DateSort(){

        }

        /**
         * Orders by ascending start time; two null starts tie, and otherwise a null start sorts
         * before any non-null one.
         */
        @Override
        public int compare(CalendarEvent lhs, CalendarEvent rhs) {
            if(lhs.getDate().getFrom_time() == null && rhs.getDate().getFrom_time() == null){
                return 0;
            }
            if(lhs.getDate().getFrom_time() == null){
                return -1;
            }
            if(rhs.getDate().getFrom_time() == null){
                return 1;
            }
            // Joda DateTime compareTo compares instants, so times held in different zones are
            // ordered by the actual moment.
            return lhs.getDate().getFrom_time().compareTo(rhs.getDate().getFrom_time());
        }
    }
}
