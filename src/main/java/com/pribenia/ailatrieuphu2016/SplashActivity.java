/*
 * Shows a splash layout for SPLASH_TIME_OUT milliseconds, then starts HomeActivity and finishes
 * itself, so Back does not return here. Before that, getNotification schedules a repeating RTC
 * alarm that broadcasts to AlarmReceiver, first 48 hours from now and then every 48 hours.
 */
package com.pribenia.ailatrieuphu2016;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velrira.Millionaire.R;

import java.util.Calendar;

public class SplashActivity extends Activity {
	// Thời gian màn hình Splash (ms)
	private static int SPLASH_TIME_OUT = 1500;

	Intent alarmIntent;
	public AlarmManager alarmManager;
	PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getNotification();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Thời gian kết thúc SPLASH chuyển sang HomeActivity
				Intent i = new Intent(SplashActivity.this, HomeActivity.class);
				startActivity(i);
				// đóng màn hình splash
				finish();
			}
		}, SPLASH_TIME_OUT);
	}

	private void getNotification() {
		alarmManager = (AlarmManager) this
				.getSystemService(Context.ALARM_SERVICE);

		alarmIntent = new Intent(this, AlarmReceiver.class);
		// Request code 0 with no flags yields an equal PendingIntent on every launch, so
		// setRepeating replaces the earlier schedule and pushes the first alarm another 48 hours
		// out.
		pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);

		Calendar alarmStartTime = Calendar.getInstance();
		alarmStartTime.add(Calendar.HOUR, 48);

		// An RTC alarm does not wake the device; one that falls due while the device sleeps is
		// delivered at its next wake.
		alarmManager.setRepeating(AlarmManager.RTC,
				alarmStartTime.getTimeInMillis(), getInterval(), pendingIntent);
	}

	// lap lai moi 48 gio
	private int getInterval() {
		// 48 × 3600 × 1000 = 172,800,000 ms, which fits in an int.
		int repeatMS = 48 * 3600 * 1000;
		return repeatMS;

	}
}
