/*
 * Stores how an event repeats, as a repeat type string and an optional expiry date, kept in Realm
 * and passable as a Parcel. getExpire_date converts the stored Date to a Joda DateTime. The Parcel
 * constructor reads expire_date and then repeat_type, the same order writeToParcel uses.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.doit_com_salesky_api_Model_CalendarRepeatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Model Class for CalendarRepeat
 *
 */
public class CalendarRepeat extends RealmObject implements Parcelable,
        doit_com_salesky_api_Model_CalendarRepeatRealmProxyInterface {
    Date expire_date;
    String repeat_type;

    /**
     * Returns null when no expiry date is stored instead of building a DateTime, so callers must
     * check the result for null.
     */
    public DateTime getExpire_date() {
        if(realmGet$expire_date() == null){
            return null;
        }
        return new DateTime(realmGet$expire_date());
    }

    public String getRepeat_type() {
        return realmGet$repeat_type();
    }

    /**
     * Injects the object context first when the instance is a RealmObjectProxy.
     */
    public CalendarRepeat() {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Both fields can be null, because readSerializable and readString return null wherever
     * writeToParcel wrote a null, and no unboxing step can fail here.
     */
    protected CalendarRepeat(Parcel in) {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$expire_date((Date) in.readSerializable());
        realmSet$repeat_type(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(realmGet$expire_date());
        dest.writeString(realmGet$repeat_type());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalendarRepeat> CREATOR = new Creator<CalendarRepeat>() {
        @Override
        public CalendarRepeat createFromParcel(Parcel in) {
            return new CalendarRepeat(in);
        }

        @Override
        public CalendarRepeat[] newArray(int size) {
            return new CalendarRepeat[size];
        }
    };

    @Override
    public Date realmGet$expire_date() {
        return expire_date;
    }

    @Override
    public String realmGet$repeat_type() {
        return repeat_type;
    }

    @Override
    public void realmSet$expire_date(Date expire_date) {
        this.expire_date = expire_date;
    }

    @Override
    public void realmSet$repeat_type(String repeat_type) {
        this.repeat_type = repeat_type;
    }
}
