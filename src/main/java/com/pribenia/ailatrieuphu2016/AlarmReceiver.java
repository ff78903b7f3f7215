/*
 * Turns an alarm broadcast into a notification that brings the player back to the splash screen.
 * Each delivery wraps an intent for SplashActivity in a PendingIntent, then shows it with the app
 * name and the invitation text under one fixed id.
 */
package com.pribenia.ailatrieuphu2016;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrira.Millionaire.R;

/**
 * Receives the 48-hour alarm that SplashActivity sets and invites the player back with a
 * notification that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Posting again under the same id replaces the shown notification instead of adding a second
	 * one.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent splash = new Intent(context, SplashActivity.class);
		// Request code 0 and no flags, so a later alarm gets the matching PendingIntent that
		// already exists.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				splash, 0);
		// With auto-cancel on, the notification goes away once the player taps it and the splash
		// screen opens.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.face3)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.tv_notification))
				.setContentIntent(pendingIntent).setAutoCancel(true).build();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(NOTIFICATION_ID, notification);
	}
}
