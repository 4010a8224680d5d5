/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. A new token is handed
 * to FcmTokenSp for storage. Each incoming message is logged and, when it carries a notification
 * part, turned into a system notification whose builder depends on the Android version. A
 * process-wide counter gives each posted notification its own id, so a later notification doesn't
 * replace an earlier one.
 */
package doit.com.salesky.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import doit.com.salesky.R;

import java.util.concurrent.atomic.AtomicInteger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static, so ids keep growing across messages within one process: the first notification gets
     * 0, the next 1, and so on.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("TAG", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d("TAG", "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("TAG", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        showNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        // Overwrites any previously stored token, so FcmTokenSp.read() returns the one most
        // recently received here.
        new FcmTokenSp(getApplicationContext()).create(token);
    }

    void showNotification(RemoteMessage remoteMessage) {
        Notification.Builder notificationBuilder = null;

        Log.d("TAG", "showNotification API version: " + Build.VERSION.SDK_INT);

        // data-only messages carry no notification to show
        if (remoteMessage.getNotification() == null) {
            return;
        }

        // On Android 8.0 (API 26) and later a notification must name a channel, so the builder
        // gets the channel id and the channel is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "CHANNEL_12";

            notificationBuilder = new Notification.Builder(getApplicationContext(), channelId)
                    .setSmallIcon(R.mipmap.status_bar_icon)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setStyle(new Notification.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                    .setAutoCancel(true)
                    .setContentIntent(getPendingIntent());

            // Creating the channel on every message ensures it exists before notify;
            // IMPORTANCE_HIGH lets the notification appear as a heads-up alert.
            NotificationChannel channel = new NotificationChannel(channelId, "Channel_12", NotificationManager.IMPORTANCE_HIGH);

            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(counter.getAndIncrement(), notificationBuilder.build());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // API 21 to 25 have no channels, so urgency is set on the builder through priority and
            // defaults instead; below API 21 neither branch runs and nothing is shown.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.status_bar_icon);

            notificationBuilder = new Notification.Builder(this)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.mipmap.status_bar_icon)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setStyle(new Notification.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                    .setAutoCancel(true)
                    .setContentIntent(getPendingIntent());

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(counter.getAndIncrement(), notificationBuilder.build());
        }
    }

    /**
     * Wraps an Intent with no action or target under request code 0, so every notification reuses
     * the same PendingIntent, and FLAG_UPDATE_CURRENT updates it in place.
     */
    private PendingIntent getPendingIntent() {
        Intent emptyIntent = new Intent();
        return PendingIntent.getActivity(this, 0, emptyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
