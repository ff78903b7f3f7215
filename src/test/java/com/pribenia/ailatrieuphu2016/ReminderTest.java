/*
 * Checks the reminder chain. Starting SplashActivity sets a repeating alarm every 48 hours, first
 * firing 48 hours from now, aimed at AlarmReceiver. Firing that alarm's PendingIntent posts a
 * notification titled with the app name, which opens SplashActivity when tapped.
 */
package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.velrira.Millionaire.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class ReminderTest extends AppTest {

    @Test
    public void splashSetsTheAlarmWhoseBroadcastPostsTheNotification() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long hours48 = 48L * 3600 * 1000;
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(splash.alarmManager).getNextScheduledAlarm();
        assertEquals(hours48, alarm.getIntervalMs());
        // One second of slack covers the time between the splash setting the alarm and the test
        // reading the clock.
        assertEquals(System.currentTimeMillis() + hours48, alarm.getTriggerAtMs(), 1000);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // send() delivers the broadcast, and idle(0) runs the receiver on the main looper before
        // the notification is read.
        alarm.operation.send();
        idle(0);
        NotificationManager notifications = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(splash.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertNotNull(shadowOf(notification).getContentText());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
