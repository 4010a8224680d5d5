/*
 * Stores an event's start time, optional end time and all-day value in Realm, and lets them be
 * passed between Android components as a Parcel. The getters wrap the stored java.util.Date values
 * in Joda DateTime. writeToParcel and the Parcel constructor move the three fields in one fixed
 * order: all_day, from_time, to_time.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.doit_com_salesky_api_Model_CalendarDateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.joda.time.DateTime;

public class CalendarDate extends RealmObject implements Parcelable,
        doit_com_salesky_api_Model_CalendarDateRealmProxyInterface {
    Date from_time,to_time;
    Long all_day;

    /**
     * Unboxes the stored Long, so all_day must be set before this is read.
     */
    public long getAll_day() {
        return realmGet$all_day();
    }

    /**
     * Builds a new DateTime in the default time zone on each call, so callers never hold the
     * stored Date itself.
     */
    public DateTime getFrom_time() {
        return new DateTime(realmGet$from_time());
    }

    public DateTime getTo_time() {
        if(realmGet$to_time() == null){
            //no end time: end at the start time
            return new DateTime(realmGet$from_time());
        }else{
            return new DateTime(realmGet$to_time());
        }
    }

    public CalendarDate() {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them; reordering only one side would
     * shift every value into the wrong field.
     */
    protected CalendarDate(Parcel in) {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$all_day(in.readLong());
        realmSet$from_time((Date) in.readSerializable());
        realmSet$to_time((Date) in.readSerializable());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong unboxes all_day, so a null all_day cannot be parcelled; the two dates go as
        // Serializable and may be null.
        dest.writeLong(realmGet$all_day());
        dest.writeSerializable(realmGet$from_time());
        dest.writeSerializable(realmGet$to_time());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalendarDate> CREATOR = new Creator<CalendarDate>() {
        @Override
        public CalendarDate createFromParcel(Parcel in) {
            return new CalendarDate(in);
        }

        @Override
        public CalendarDate[] newArray(int size) {
            return new CalendarDate[size];
        }
    };

    @Override
    public Long realmGet$all_day() {
        return all_day;
    }

    @Override
    public Date realmGet$from_time() {
        return from_time;
    }

    @Override
    public Date realmGet$to_time() {
        return to_time;
    }

    @Override
    public void realmSet$all_day(Long all_day) {
        this.all_day = all_day;
    }

    @Override
    public void realmSet$from_time(Date from_time) {
        this.from_time = from_time;
    }

    @Override
    public void realmSet$to_time(Date to_time) {
        this.to_time = to_time;
    }
}
