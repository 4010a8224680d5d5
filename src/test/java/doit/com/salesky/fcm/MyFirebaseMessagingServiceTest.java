/*
 * Sends Firebase messaging intents straight to MyFirebaseMessagingService under Robolectric and
 * inspects what the service leaves behind. That is either notifications posted to the shadow
 * NotificationManager or a token kept in FcmTokenSp. deliver builds and starts the service for one
 * intent, and posted reads back every notification posted so far.
 */
package doit.com.salesky.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static void deliver(Intent intent) {
        // setClass targets the service explicitly, so the action string does not have to resolve
        // to a component on its own.
        intent.setClass(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with no flags and
        // start id 1, handing the intent to the service.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static List<Notification> posted() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aMessageWithANotificationIsShownInTheStatusBar() {
        // The gcm.notification.* extras form the notification part of the message; system_type
        // travels as a data field beside them.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
                .putExtra("gcm.notification.title", "New notice").putExtra("gcm.notification.body", "A repair was taken.")
                .putExtra("system_type", "Repair"));

        assertEquals(1, posted().size());
        assertEquals("New notice", posted().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A repair was taken.", posted().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("CHANNEL_12", posted().get(0).getChannelId());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        // Only a data field and no gcm.notification extras, so the service must post nothing.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender").putExtra("system_type", "News"));

        assertTrue(posted().isEmpty());
    }

    @Test
    public void aNewTokenIsKeptForTheLogin() {
        // The NEW_TOKEN action carries the token in the token extra; reading it through a new
        // FcmTokenSp shows it is stored where a fresh reader finds it.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));

        assertEquals("token-1", new FcmTokenSp(RuntimeEnvironment.getApplication()).read());
    }
}
