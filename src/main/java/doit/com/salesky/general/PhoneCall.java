/*
 * Opens the dialer with a number filled in; ACTION_DIAL leaves placing the call to the user, so no
 * call permission is needed.
 */
package doit.com.salesky.general;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class PhoneCall {
    private static final String TAG = "doit.com.salesky.general.PhoneCall";

    private Context context;

    public PhoneCall(Context context) {
        this.context = context;
    }

    public void call(String destination) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + destination));
            // Required when the context is not an Activity, for example the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the dial intent; the failure is only logged.
            Log.e(TAG, "phone call error " + destination);
        }
    }
}
