/*
 * Shows a screen with a back button and, when a network is connected, a bottom banner ad. It keeps
 * its own looping background player, which is created in onCreate but started only when
 * Constrant.isNhacNen is set. The player is paused in onPause, started again in onResume and
 * released in onDestroy. The back button plays the click player when Constrant.isAmThanh is set,
 * then leaves through the Activity's own back handling.
 */
package com.pribenia.ailatrieuphu2016;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pribenia.ailatrieuphu2016.until.Constrant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velrira.Millionaire.R;

public class HuongDanActivity extends Activity {

	private ImageView btnBack;
	MediaPlayer mediaBackgroud, playerClickButton;

	private com.google.android.gms.ads.AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huongdan);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// set full màn hình
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		playerClickButton = MediaPlayer.create(this, R.raw.click);
		playerClickButton.setLooping(false);
		// The player is created whether or not Constrant.isNhacNen is set, because onDestroy
		// releases it unconditionally.
		mediaBackgroud = MediaPlayer.create(this, R.raw.levelmusic0);
		mediaBackgroud.setLooping(true);
		if (Constrant.isNhacNen) {
			mediaBackgroud.start();
		}
		btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Constrant.isAmThanh) {
					playerClickButton.start();
				}
				HuongDanActivity.super.onBackPressed();
			}
		});
		if (isNetworkConnected(getApplicationContext())) {
			LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layBot2);
			// Creation banner google
			adView = new AdView(this);
			adView.setAdUnitId(Constrant.ADMOB_BOTTOM);
			adView.setAdSize(AdSize.SMART_BANNER);
			layoutAds.addView(adView);

			// Request for google
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	/**
	 * Same check as in HomeActivity: the mobile network first, then Wi-Fi, and false on any
	 * exception.
	 */
	public boolean isNetworkConnected(Context context) {
		boolean status = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (netInfo != null
					&& netInfo.getState() == NetworkInfo.State.CONNECTED) {
				status = true;
			} else {
				netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (netInfo != null
						&& netInfo.getState() == NetworkInfo.State.CONNECTED)
					status = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return status;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is read again here, so the track resumes from its paused position only while
		// Constrant.isNhacNen is still set.
		if (Constrant.isNhacNen) {
			if (mediaBackgroud != null) {
				mediaBackgroud.start();
			}
		}
	}

	/**
	 * The player is stopped only if isNhacNen is set at the time of destroy, and released always.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (Constrant.isNhacNen) {
			mediaBackgroud.stop();
		}
		mediaBackgroud.release();
		playerClickButton.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (Constrant.isNhacNen) {
			mediaBackgroud.pause();
		}

	}

}
