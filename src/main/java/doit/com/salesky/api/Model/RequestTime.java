/*
 * Throttles repeated requests by storing, for each caller tag, the time of its last successful
 * call. checkLastSuccesfullCall tells whether enough whole minutes have passed since then, and
 * saveLastSuccesfullCall stamps the current time in a background transaction.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

public class RequestTime extends RealmObject {
    @PrimaryKey
    String fragmentTag;
    /**
     * Epoch milliseconds, taken from and turned back into a Joda DateTime by the accessors.
     */
    long requestedTime;

    public RequestTime() {

    }

    public RequestTime(String fragmentTag){
        this.fragmentTag = fragmentTag;

    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public DateTime getRequestedTime() {
        return new DateTime(requestedTime);
    }

    public void setRequestedTime(DateTime requestedTime) {

        this.requestedTime = requestedTime.getMillis();
    }

    /**
     * A tag with no saved time is always allowed. Otherwise minutesBetween counts whole minutes
     * only: saved at 10:00 with a limit of 5, a check at 10:04:59 finds 4 and refuses, and one at
     * 10:05 finds 5 and allows.
     */
    public static boolean checkLastSuccesfullCall(String fragmentTag, int differenceInMinutes){

        boolean isAllowedTorequest = true;

        Realm realm = Realm.getDefaultInstance();
        RequestTime requestTime = realm.where(RequestTime.class)
                .equalTo("fragmentTag",fragmentTag)
                .findFirst();

        if(requestTime != null){

            Minutes minutes = Minutes.minutesBetween(requestTime.getRequestedTime(), DateTime.now());

            if(minutes.getMinutes() < differenceInMinutes)
                isAllowedTorequest = false;

        }

        realm.close();

        return isAllowedTorequest;
    }

    public static void saveLastSuccesfullCall(String fragmentTag){

        // The outer instance stays open until the async transaction reports back, and both
        // callbacks close it on success and on failure alike.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // This realm is the background transaction's own instance, which shadows the outer
                // one, so all reads and writes here happen on the worker thread.
                RequestTime requestTime = realm.where(RequestTime.class)
                        .equalTo("fragmentTag",fragmentTag)
                        .findFirst();

                if(requestTime == null){
                    requestTime = new RequestTime(fragmentTag);
                    // copyToRealm returns the managed copy, and only writes to that copy are
                    // stored, which is why the reference is replaced.
                    requestTime = realm.copyToRealm(requestTime);
                }

                requestTime.setRequestedTime(DateTime.now());

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });

    }
}
