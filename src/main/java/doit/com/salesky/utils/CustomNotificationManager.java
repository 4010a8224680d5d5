/*
 * Posts notifications that all use the app icon and the default notification sound, through a
 * single builder kept per instance. Every showNotification overload ends up in the five-argument
 * version, which fills in the title, text and progress on the shared builder and posts it under
 * the given id. The static counter hands out increasing ids, starting at 0, for the life of the
 * process.
 */
package doit.com.salesky.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import doit.com.salesky.R;

import java.util.concurrent.atomic.AtomicInteger;

public class CustomNotificationManager {
	Context context;
	NotificationCompat.Builder notificationBuilder;
	/**
	 * Shared by all instances, so each nextValue call returns a different id, even across threads.
	 */
	private final static AtomicInteger counter = new AtomicInteger();

	public static int nextValue() {
		return counter.getAndIncrement();
	}

	public Context getContext() {
		return context;
	}

	public CustomNotificationManager(Context context) {
		this.context = context;
		// icon
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.ic_launcher);
		// sound
		Uri alarmSound = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		// Icon and sound are set once here. Each showNotification call then only changes the
		// content fields.
		notificationBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.mipmap.status_bar_icon).setLargeIcon(bm)
				.setSound(alarmSound);
	}

	public void showNotification(int id, String title, String message) {
		showNotification(id, title, message, null, false);
	}

	public void showNotification(int id, String title, String message,
			PendingIntent pendingIntent) {
		showNotification(id, title, message, pendingIntent, false);
	}

	public void showNotification(int id, String title, String message,
			boolean indeterminate) {
		showNotification(id, title, message, null, indeterminate);
	}

	/**
	 * Show notification
	 * 
	 * @param id
	 *            notification id
	 * @param title
	 *            notification title
	 * @param message
	 *            notification text
	 * @param pendingIntent
	 *            content intent, may be null
	 * @param indeterminate
	 *            whether to show an indeterminate progress bar
	 */
	public void showNotification(int id, String title, String message,
			PendingIntent pendingIntent, boolean indeterminate) {
		// setProgress(0, 0, true) shows an indeterminate bar, and false removes the bar.
		// Auto-cancel dismisses the notification when it is tapped.
		notificationBuilder.setContentTitle(title).setContentText(message)
				.setAutoCancel(true).setProgress(0, 0, indeterminate);

		// The content intent is only set when one is given. Because the builder is reused, an
		// intent from an earlier call stays in place when null is passed.
		if (pendingIntent != null) {
			notificationBuilder.setContentIntent(pendingIntent);
		}
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with the same id replaces the notification that is already shown.
		manager.notify(id, notificationBuilder.build());
	}
}
