/*
 * Runs the main menu screen. onCreate loads two boolean preferences into the shared Constrant
 * flags and starts a looping background track when Constrant.isAmThanh is set. It then routes
 * every menu view to the single onClick dispatcher and loads an interstitial ad, plus a bottom
 * banner only when a network is connected. Each button plays the short click player when
 * Constrant.isAmThanh is set, then starts another activity, opens a view intent, or builds one of
 * three dialogs. The player field is shared by the lifecycle callbacks and the settings dialog:
 * onPause pauses it, onStop releases and nulls it, and onResume or the settings checkbox recreate
 * it when it is null.
 */
package com.pribenia.ailatrieuphu2016;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pribenia.ailatrieuphu2016.adapter.AdapterDiemCao;
import com.pribenia.ailatrieuphu2016.databases.Student;
import com.pribenia.ailatrieuphu2016.databases.StudentOperations;
import com.pribenia.ailatrieuphu2016.model.MoreGame;
import com.pribenia.ailatrieuphu2016.until.BannerButton;
import com.pribenia.ailatrieuphu2016.until.BannerButton7;
import com.pribenia.ailatrieuphu2016.until.BannerImageView;
import com.pribenia.ailatrieuphu2016.until.Constrant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velrira.Millionaire.R;

import java.util.ArrayList;

public class HomeActivity extends Activity implements OnClickListener {

	private BannerButton btnDiemCao;// chọn menu lệnh
	private BannerButton btnHuongDan;
	private BannerButton btnMoreGame;
	private BannerButton btnPlayGame;
	private BannerImageView imgBackGroud;
	private BannerImageView btnSetting;
	private BannerImageView btnExit;
	/**
	 * player holds the looping background track and is null after onStop or after the settings
	 * dialog clears Constrant.isAmThanh; playerClickButton is created once in onCreate and
	 * released only in onDestroy.
	 */
	MediaPlayer player, playerClickButton;

	final ArrayList<MoreGame> arrayList = new ArrayList<MoreGame>();
	private com.google.android.gms.ads.AdView adView;
	private com.google.android.gms.ads.InterstitialAd interstitial;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// set full màn hình
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The flags must be loaded before the check below, because Constrant.isAmThanh decides
		// whether the background track starts at all.
		getAmThanh();
		if (Constrant.isAmThanh) {
			player = MediaPlayer.create(this, R.raw.bg_congratulation);
			player.setLooping(true);
			player.start();
		}
		btnPlayGame = (BannerButton) findViewById(R.id.btnPlayGame);
		btnPlayGame.setOnClickListener(this);
		imgBackGroud = (BannerImageView) findViewById(R.id.imgBackgroud);
		btnDiemCao = (BannerButton) findViewById(R.id.btnDiemCao);
		btnDiemCao.setOnClickListener(this);
		btnHuongDan = (BannerButton) findViewById(R.id.btnHuongDan);
		btnHuongDan.setOnClickListener(this);
		btnSetting = (BannerImageView) findViewById(R.id.btnSetting);
		btnSetting.setOnClickListener(this);
		btnExit = (BannerImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		btnMoreGame = (BannerButton) findViewById(R.id.btnMoreGame);
		btnMoreGame.setOnClickListener(this);
		// Every click handler in this class and in the dialogs reuses this one player instead of
		// creating its own.
		playerClickButton = MediaPlayer.create(this, R.raw.click);
		playerClickButton.setLooping(false);
		// When no connection is found, adView stays null and nothing is added to layBot2, so the
		// bottom area stays empty for this activity's lifetime.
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
		// Quang cao google
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(Constrant.ADMOB_FULL);
		// Requesting a fresh ad each time one is closed lets the next admob() call find a loaded
		// ad again.
		interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();
	}

	/**
	 * Starts loading into the single interstitial; it is called once from onCreate and again after
	 * every close.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * Shows the ad only if a load has finished; a call made before loading completes does nothing.
	 */
	private void admob() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Checks the mobile network and then Wi-Fi; any exception counts as offline.
	 */
	public boolean isNetworkConnected(Context context) {
		boolean status = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Returns true as soon as the mobile network reports CONNECTED; Wi-Fi is queried only
			// when mobile info is null or in any other state.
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
	protected void onStop() {
		super.onStop();
		// Stopping, releasing and nulling here makes onResume build a fresh player, while onPause
		// only pauses and keeps the position.
		if (Constrant.isAmThanh) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The click player is released only here, because every dialog and button can still use it
		// until the activity is destroyed.
		playerClickButton.release();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only pauses, so onResume continues from the same position unless onStop released the
		// player in between.
		if (Constrant.isAmThanh) {
			player.pause();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Constrant.isAmThanh) {
			// A null player means onStop or the settings dialog released it, so a new one is built
			// and plays from the start of the track.
			if (player == null) {
				player = MediaPlayer.create(this, R.raw.bg_congratulation);
				player.setLooping(true);
				player.start();
			} else {
				player.start();
			}
		}
	}

	// ham lay du lieu vao chuong trinh
	private void getAmThanh() {
		// Both keys default to true, so a first launch with nothing stored has both flags on.
		SharedPreferences prefs = getSharedPreferences("MyPre1", MODE_PRIVATE);
		Constrant.isNhacNen = prefs.getBoolean("nhacnen", true);
		Constrant.isAmThanh = prefs.getBoolean("amthanh", true);
	}

	// ham ghi du lieu vao file preference
	private void writeAmThanh(boolean isNhacNen, boolean isAmThanh) {
		SharedPreferences.Editor editor = getSharedPreferences("MyPre1",
				MODE_PRIVATE).edit();
		editor.putBoolean("nhacnen", isNhacNen);
		editor.putBoolean("amthanh", isAmThanh);
		// commit writes synchronously, so the values are stored before the checkbox handler
		// returns.
		editor.commit();
	}

	// install dialog cai dat
	private void dialogSetting() {
		// The dialog is not cancelable, so it closes only through imgClose, and the zero-colour
		// background is fully transparent.
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.dialog_cai_dat);
		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
		imgClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Constrant.isAmThanh) {
					playerClickButton.start();
				}
				dialog.dismiss();
			}
		});
		// Each checkbox gets its starting state before its listener is attached, so setting that
		// state neither plays the click nor writes preferences.
		final CheckBox checkCaiDat = (CheckBox) dialog
				.findViewById(R.id.checkNhacNen);
		// set check của checkbox cài đặt
		if (Constrant.isNhacNen) {
			checkCaiDat.setChecked(true);
		} else {
			checkCaiDat.setChecked(false);

		}
		checkCaiDat
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (Constrant.isAmThanh) {
							playerClickButton.start();
						}

						if (isChecked) {
							System.out.println("vao day");
							// setChecked with the value the box already holds does not notify the
							// listener again, so this call causes no recursion.
							checkCaiDat.setChecked(true);
							// Only the flag and the stored preference change here; nothing in this
							// activity plays or stops a track based on Constrant.isNhacNen.
							Constrant.isNhacNen = true;
							writeAmThanh(Constrant.isNhacNen,
									Constrant.isAmThanh);

						} else {
							System.out.println("gs gs");
							checkCaiDat.setChecked(false);
							Constrant.isNhacNen = false;
							writeAmThanh(Constrant.isNhacNen,
									Constrant.isAmThanh);

						}
					}
				});
		final CheckBox checkAmThanh = (CheckBox) dialog
				.findViewById(R.id.checkAmThanh);
		// set check của checkbox cài đặt
		if (Constrant.isAmThanh) {
			checkAmThanh.setChecked(true);
		} else {
			checkAmThanh.setChecked(false);

		}
		checkAmThanh
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The flag is read before it changes, so ticking the box is silent and
						// unticking it still plays the click.
						if (Constrant.isAmThanh) {
							playerClickButton.start();
						}
						if (isChecked) {
							checkAmThanh.setChecked(true);
							Constrant.isAmThanh = true;
							writeAmThanh(Constrant.isNhacNen,
									Constrant.isAmThanh);
							// player is non-null when the track is already loaded, so no second
							// player is created in that case.
							if (player == null) {
								player = MediaPlayer.create(
										getApplicationContext(),
										R.raw.bg_congratulation);
								player.setLooping(true);
								player.start();

							}

						} else {
							checkAmThanh.setChecked(false);
							Constrant.isAmThanh = false;
							writeAmThanh(Constrant.isNhacNen,
									Constrant.isAmThanh);
							// Nulling after release lets onResume and the checked branch above see
							// that a new player has to be built.
							player.stop();
							player.release();
							player = null;
						}
					}
				});
		BannerButton7 privacy = (BannerButton7) dialog
				.findViewById(R.id.privacy);
		privacy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Constrant.isAmThanh) { 
					playerClickButton.start();
				}
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://gamestudio.example/privacy.htm")));
			}
		});

		dialog.show();

	}

	// install dialog Exit
	private void dialogExit() {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.dialog_activity);
		TextView tvDialog = (TextView) dialog.findViewById(R.id.tvTitleBox);
		tvDialog.setText(getApplication().getResources().getString(
				R.string.tv_exit));
		BannerButton7 btnDongY = (BannerButton7) dialog
				.findViewById(R.id.btnDongY);
		btnDongY.setText(getApplication().getResources().getString(
				R.string.tv_thoat));
		btnDongY.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Constrant.isAmThanh) {
					playerClickButton.start();
				}

				// Calls the Activity's own back handling directly, which finishes this screen;
				// onStop then releases the background player.
				HomeActivity.super.onBackPressed();
				dialog.dismiss();
			}
		});
		BannerButton7 btnHuyBo = (BannerButton7) dialog
				.findViewById(R.id.btnHuyBo);
		btnHuyBo.setText(getApplication().getResources().getString(
				R.string.tv_cancel));
		btnHuyBo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Constrant.isAmThanh) {
					playerClickButton.start();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// install dialog diem cao
	private void dialogDiemCao() {
		// Reads every stored Student through one open, getAllStudents, close cycle, orders them by
		// money, and shows them with AdapterDiemCao.
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.dialog_diem_cao);
		ListView listView = (ListView) dialog.findViewById(R.id.lvDiemCao);
		StudentOperations studentDBoperation = new StudentOperations(this);
		studentDBoperation.open();
		ArrayList<Student> values = studentDBoperation.getAllStudents();
		studentDBoperation.close();
		// sap xep giam dan theo tien
		for (int i = values.size(); i > 1; i--) {
			// Bubble sort in descending money order: each outer pass pushes the smallest remaining
			// amount to index i-1. For example, money [100, 500, 200] becomes [500, 100, 200] and
			// then [500, 200, 100] in the first pass. Only money and name are exchanged between
			// neighbouring Student objects, and a list with zero or one item skips the loop.
			for (int j = 0; j < i - 1; j++) {
				if (values.get(j).getMoney() < values.get(j + 1).getMoney()) {
					int temp = values.get(j + 1).getMoney();
					String name = values.get(j + 1).getName();

					values.get(j + 1).setMoney(values.get(j).getMoney());
					values.get(j + 1).setName(values.get(j).getName());
					values.get(j).setMoney(temp);
					values.get(j).setName(name);
				}
			}
		}
		AdapterDiemCao adapterDiemCao = new AdapterDiemCao(
				getApplicationContext(), values);
		listView.setAdapter(adapterDiemCao);
		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
		imgClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Constrant.isAmThanh) {
					playerClickButton.start();
				}
				// The interstitial is offered only when this dialog is closed, and only while a
				// network is connected.
				if (isNetworkConnected(getApplicationContext())) {
					admob();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {

		// Each case plays the click when Constrant.isAmThanh is set before acting, so the click
		// starts before any activity switch or dialog.
		switch (v.getId()) {

		case R.id.btnPlayGame:
			if (Constrant.isAmThanh) {
				playerClickButton.start();
			}

			// go to activity
			Intent intent = new Intent(getApplication(), PlayActivity.class);
			startActivity(intent);
			break;
		case R.id.btnDiemCao:
			if (Constrant.isAmThanh) {
				playerClickButton.start();
			}

			dialogDiemCao();
			break;

		case R.id.btnHuongDan:
			if (Constrant.isAmThanh) {
				playerClickButton.start();
			}
			// go to activity

			Intent intent2 = new Intent(getApplication(), HuongDanActivity.class);
			startActivity(intent2);
			break;

		case R.id.btnExit:
			if (Constrant.isAmThanh) {
				playerClickButton.start();
			}
			dialogExit();

			break;

		case R.id.btnMoreGame:
			if (Constrant.isAmThanh) {
				playerClickButton.start();
			}
			// Opens a store search through a market: URI, handled by whichever installed app
			// resolves that scheme.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:SampleStudio")));
			break;

		case R.id.btnSetting:
			if (Constrant.isAmThanh) {
				playerClickButton.start();
			}
			dialogSetting();

			break;
		default:
			break;

		}
	}
}
