/*
 * Runs one game of a fifteen-question quiz. For each level, init reads that level's questions from
 * a SQLite file copied from the app's assets on first use and shows one at random, and setCauHoi
 * reveals its four answers one second apart before a 30-second MyTimer countdown starts. A
 * confirmed correct answer raises level and calls init again three seconds later, while a wrong
 * answer, a timeout or quitting opens dialogHetGio, which pays a prize from aryMoney, may save a
 * name and score through StudentOperations, and closes the activity. Lifelines stop the countdown
 * and later resume it from remainMilli, except changing the question, which starts a fresh one.
 * checkTime tells the lifecycle callbacks whether a countdown is active, and delayed steps go
 * through timeoutHandler so quitting and onDestroy can drop them.
 */
package com.pribenia.ailatrieuphu2016;

import static com.pribenia.ailatrieuphu2016.until.Constrant.isAmThanh;
import static com.pribenia.ailatrieuphu2016.until.Constrant.isNhacNen;
import static com.pribenia.ailatrieuphu2016.until.Constrant.lststudents;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;
import com.pribenia.ailatrieuphu2016.adapter.AdapterGoiDien;
import com.pribenia.ailatrieuphu2016.adapter.AdapterPlaySTT;
import com.pribenia.ailatrieuphu2016.databases.DatabaseHelper;
import com.pribenia.ailatrieuphu2016.databases.Student;
import com.pribenia.ailatrieuphu2016.databases.StudentOperations;
import com.pribenia.ailatrieuphu2016.model.CauHoi;
import com.pribenia.ailatrieuphu2016.model.GoiDien;
import com.pribenia.ailatrieuphu2016.model.ItemPlaySTT;
import com.pribenia.ailatrieuphu2016.model.Question;
import com.pribenia.ailatrieuphu2016.until.BannerButton1;
import com.pribenia.ailatrieuphu2016.until.BannerButton7;
import com.pribenia.ailatrieuphu2016.until.BannerImageView;
import com.pribenia.ailatrieuphu2016.until.BannerImageViewButton;
import com.pribenia.ailatrieuphu2016.until.BannerTextView5;
import com.pribenia.ailatrieuphu2016.until.Constrant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velrira.Millionaire.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayActivity extends Activity implements View.OnClickListener {

	private ListView lvPlay;
	/**
	 * Three ladder rows shown in lvPlay. init rebuilds them around the current level in place and
	 * notifies adapterPlaySTT, so the adapter must keep this same list instance.
	 */
	private ArrayList<ItemPlaySTT> arrayList = new ArrayList<ItemPlaySTT>();
	private AdapterPlaySTT adapterPlaySTT;
	private TextView tvCauHoi;
	private BannerButton1 tvA, tvB, tvC, tvD;
	private BannerTextView5 tvTime;

	private BannerImageViewButton btnThoat, btnDoiCauHoi, btnYKienKhanGia,
			btnGoiDien, btn50;
	/**
	 * Questions of the current level as read from the database. init copies each one into a CauHoi
	 * in listCauHoi, which is the list the rest of the class reads.
	 */
	private List<Question> mQuestionList = new ArrayList<Question>();
	private DatabaseHelper mDBHelper;
	private Random rand = new Random();
	private ArrayList<CauHoi> listCauHoi = new ArrayList<CauHoi>();
	/**
	 * Position of the question on screen within listCauHoi. The answer check, the chart and
	 * dialogGoiDien2 all read getTruecase() through it, so init must set it before any answer is
	 * enabled.
	 */
	private int index;
	/**
	 * Current question number, starting at 1. A correct answer raises it before init(level) runs,
	 * so 16 means all fifteen were answered and init only shows the victory toast.
	 */
	private int level = 1;
	/**
	 * Milliseconds left on the countdown as of the last tick. A value of 0 makes start() begin a
	 * fresh 30 seconds, and any other value is resumed from.
	 */
	long remainMilli = 0;
	/**
	 * Counts the options troGiup50 has removed for this question. init resets it to 0, and
	 * dialogYKienKhanGia uses a nonzero value to choose its distribution.
	 */
	private int is50_50 = 0;
	/**
	 * Option numbers 1 to 4 for A to D. troGiup50 sets a removed option's entry to 0 so the chart
	 * leaves it at 0 percent, and init restores all four.
	 */
	private int[] arrayYKien = { 1, 2, 3, 4 };
	MyTimer mTimer;
	/**
	 * Shared handler for the reveal chain, the next question and the loss dialog, so one
	 * removeCallbacksAndMessages(null) call drops them all.
	 */
	private Handler timeoutHandler;

	private Animation animation;

	/**
	 * Prize per level, with index 0 meaning nothing. aryMoney[level] is the prize for question
	 * level, e.g. aryMoney[7] is 4000. dialogHetGio pays indexes 5 and 10, which are 1000 and
	 * 32000, for a loss after question 5 or 10.
	 */
	private int[] aryMoney = { 0, 100, 200, 300, 500, 1000, 2000, 4000, 8000,
			16000, 32000, 64000, 125000, 250000, 500000, 1000000 };

	// nhac nen, am thanh
	MediaPlayer mediaPlayer, mediaTime, mediaGoi, mediaYKienKhanGia, media50,
			mediaClick, mediaBackgroud;
	/**
	 * Raw sounds are picked by index in randomPlayChoDanh and MyTimer, so reordering entries
	 * shifts every index used in this class. For example, 11 is q1_1, 12 to 17 are q10_10 to
	 * q15_15, 18 to 25 are q2_2 to q9_9, and 50 to 53 are itra to itrd.
	 */
	private int[] Nhac = { R.raw.click, R.raw.bg1115, R.raw.bg15, R.raw.bg610,
			R.raw.bghelp, R.raw.bgmenu, R.raw.cam_on, R.raw.eff_5050,
			R.raw.eff_a, R.raw.eff_b, R.raw.eff_c, R.raw.q1_1, R.raw.q10_10,
			R.raw.q11_11, R.raw.q12_12, R.raw.q13_13, R.raw.q14_14,
			R.raw.q15_15, R.raw.q2_2, R.raw.q3_3, R.raw.q4_4, R.raw.q5_5,
			R.raw.q6_6, R.raw.q7_7, R.raw.q8_8, R.raw.q9_9,
			R.raw.eff_chuyengia, R.raw.eff_clock, R.raw.eff_d,
			R.raw.eff_dung, R.raw.eff_gameover, R.raw.start_find,
			R.raw.help_ask, R.raw.eff_moc, R.raw.eff_wait, R.raw.true1_1,
			R.raw.true2_2, R.raw.true3_3, R.raw.true4_4, R.raw.start_question,
			R.raw.choose1, R.raw.choose2, R.raw.choose3, R.raw.choose4,
			R.raw.nammuoi, R.raw.help_ask, R.raw.help_call, R.raw.quantrong,
			R.raw.pass_14, R.raw.pass_good, R.raw.itra, R.raw.itrb,
			R.raw.itrc, R.raw.itrd, R.raw.levelmusic0

	};

	/** The {@link AdView} shown in the banner. */
	private AdView adView;
	/**
	 * Full-screen ad offered from the result dialog. It is reloaded after each close so that the
	 * next admob() call can find one loaded.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Plays one sound from Nhac by index on the shared mediaPlayer. The previous player is stopped
	 * and released first, so each new sound cuts off the last one.
	 */
	private void randomPlayChoDanh(int p) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(this, Nhac[p]);
		mediaPlayer.setLooping(false);
		mediaPlayer.start();

	}

	/**
	 * Each call creates a new CountDownTimer with one second ticks, either fresh or resumed from
	 * remainMilli. A timer still running is cancelled first, so that no lost timer ticks on.
	 */
	private void start() {
		if (mTimer != null)
			mTimer.cancel();
		// For example, a pause at 17.4 seconds left leaves remainMilli at about 17400 after the
		// last tick, and the new timer counts down from there instead of from 30000.
		if (remainMilli == 0) {
			mTimer = new MyTimer(30000, 1000);
		} else {
			mTimer = new MyTimer(remainMilli, 1000);
		}

		mTimer.start();
		// Marks the countdown as active so that onPause, onResume and the dialog buttons know to
		// stop and restart it.
		checkTime = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Cancels without clearing remainMilli, so the next start() resumes where the last tick left
	 * off. mTimer must already exist, and every caller ensures this by checking checkTime, which
	 * only start() and onTick set.
	 */
	private void stop() {
		mTimer.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		// The countdown runs in real time, so the screen is kept on while this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		timeoutHandler = new Handler();

		// Created once and looped. It is started only when isNhacNen is set, once the first
		// question loads, and it is released in onDestroy.
		mediaBackgroud = MediaPlayer.create(this, R.raw.levelmusic0);
		mediaBackgroud.setLooping(true);
		mediaClick = MediaPlayer.create(this, R.raw.click);
		mediaClick.setLooping(false);
		lvPlay = (ListView) findViewById(R.id.lvPlay);
		tvCauHoi = (TextView) findViewById(R.id.tvCauHoi);
		tvA = (BannerButton1) findViewById(R.id.tvA);
		tvA.setOnClickListener(this);
		tvB = (BannerButton1) findViewById(R.id.tvB);
		tvB.setOnClickListener(this);
		tvC = (BannerButton1) findViewById(R.id.tvC);
		tvC.setOnClickListener(this);
		tvD = (BannerButton1) findViewById(R.id.tvD);
		tvD.setOnClickListener(this);
		tvTime = (BannerTextView5) findViewById(R.id.tvTime);
		btnDoiCauHoi = (BannerImageViewButton) findViewById(R.id.btnDoiCauHoi);
		// All four lifeline buttons start disabled. The last reveal step in setCauHoi enables the
		// ones whose check flag is still true.
		btnDoiCauHoi.setEnabled(false);
		btnDoiCauHoi.setOnClickListener(this);
		btnYKienKhanGia = (BannerImageViewButton) findViewById(R.id.btnYKienKhanGia);
		btnYKienKhanGia.setEnabled(false);
		btnYKienKhanGia.setOnClickListener(this);
		btnGoiDien = (BannerImageViewButton) findViewById(R.id.btnGoiDien);
		btnGoiDien.setEnabled(false);
		btnGoiDien.setOnClickListener(this);
		btn50 = (BannerImageViewButton) findViewById(R.id.btn50);
		btn50.setEnabled(false);
		btn50.setOnClickListener(this);
		btnThoat = (BannerImageViewButton) findViewById(R.id.btnThoat);
		btnThoat.setOnClickListener(this);

		// These are the same three rows that init builds for level 1, shown while the ready dialog
		// is up. In every layout this class builds, the third argument 2 marks the current
		// question's row.
		arrayList.add(new ItemPlaySTT("Question 3:", aryMoney[level + 2], 3));
		arrayList.add(new ItemPlaySTT("Question 2:", aryMoney[level + 1], 3));
		arrayList.add(new ItemPlaySTT("Question 1:", aryMoney[level], 2));

		adapterPlaySTT = new AdapterPlaySTT(getApplicationContext(), arrayList);
		lvPlay.setAdapter(adapterPlaySTT);
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade);

		// Nothing is loaded until the player confirms this dialog, which then calls init(level)
		// after a delay.
		dialogSanSang();

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
			}

		}, 20000);

		// admob
		if (isNetworkConnected(getApplicationContext())) {
			// The banner is added only if a network was up at creation. The interstitial below is
			// created either way, and showing it is guarded by isLoaded().
			LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layBot2);
			// Create an ad.
			adView = new AdView(this);
			adView.setAdUnitId(Constrant.ADMOB_BOTTOM);
			adView.setAdSize(AdSize.SMART_BANNER);

			// Add the AdView to the view hierarchy. The view will have no size
			// until the ad is loaded.
			layoutAds.addView(adView);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			adView.loadAd(adRequest);
		}

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(Constrant.ADMOB_FULL);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();

	}

	private void getDataSQLite(int id) {
		// id is the level number passed in by init, and the list read for it replaces
		// mQuestionList.
		mDBHelper = new DatabaseHelper(this);
		boolean exists = false;
		// kiem tra data base
		File dbFile = this.getApplicationContext().getDatabasePath("DB_Anh.db");
		// The database file is copied from assets only when it is absent. Later runs reuse the
		// copy under the app's database path.
		exists = dbFile.exists();
		if (!exists) {
			// Create an empty database before copying the bundled one over it
			mDBHelper.getReadableDatabase();
			boolean copy = copyDatabase(this);
			if (copy) {
				System.out.println("----Copy database succes");
			} else {
				System.out.println("----Copy data error");
				// When the copy fails, mQuestionList is left as it was.
				return;
			}
		}
		mQuestionList.clear();

		// The returned list replaces the field, so the clear above only empties the list object
		// being replaced.
		mQuestionList = mDBHelper.getListQuestion(id);
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		interstitial.loadAd(adRequest);
	}

	private void admob() {

		// Does nothing when no ad has finished loading, so the result dialog never waits on the
		// ad.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Returns true if the mobile network is connected, and otherwise checks Wi-Fi. A null
	 * NetworkInfo or any other state counts as offline.
	 */
	public boolean isNetworkConnected(Context context) {
		boolean status = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Any exception counts as offline.
			NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
				status = true;
			} else {
				netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
					status = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return status;

	}

	/**
	 * Shows the non-cancelable start dialog. OK starts the first question three seconds later, and
	 * the other button leaves the activity.
	 */
	private void dialogSanSang() {

		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialog.setContentView(R.layout.dialog_activity);
		if (isAmThanh)
			randomPlayChoDanh(31);
		TextView tvDialog = (TextView) dialog.findViewById(R.id.tvTitleBox);
		tvDialog.setText(getApplication().getResources().getString(
				R.string.tv_dialog_sansang));

		BannerButton7 btnDongY = (BannerButton7) dialog
				.findViewById(R.id.btnDongY);
		btnDongY.setText(getApplication().getResources().getString(
				R.string.tv_sansang));
		btnDongY.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isAmThanh) {

					mediaPlayer.stop();

					mediaClick.start();
					// Index 39 is start_question, which plays during the three-second wait before
					// init.
					randomPlayChoDanh(39);
				}

				// Posted on timeoutHandler so that onDestroy drops it if the activity goes away
				// during the wait.
				timeoutHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						init(level);
						if (isNhacNen)
							mediaBackgroud.start();
					}

				}, 3000);
				dialog.dismiss();
			}
		});
		BannerButton7 btnHuyBo = (BannerButton7) dialog
				.findViewById(R.id.btnHuyBo);
		btnHuyBo.setText(getApplication().getResources().getString(
				R.string.tv_cancel));
		btnHuyBo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isAmThanh) {
					mediaClick.start();
					mediaPlayer.stop();
				}
				// Calls Activity's own back handling. This skips this class's onBackPressed, which
				// would open the quit dialog instead of closing.
				PlayActivity.super.onBackPressed();
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	


	/**
	 * Resumes the tick sound and the background music. If a countdown was active when the activity
	 * paused, it is restarted from remainMilli through start().
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("----onResume");
		if (isAmThanh) {
			
			if (mediaTime != null)
				mediaTime.start();
		}
		if(checkTime)
			start();
		if (isNhacNen) {
			if (mediaBackgroud != null)
				mediaBackgroud.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("----onDestroy");
		
		// Drops any pending reveal steps, next question or loss dialog, so they do not touch views
		// after destruction.
		timeoutHandler.removeCallbacksAndMessages(null);

		if (isNhacNen) {
			mediaBackgroud.stop();
		}
		// The background and click players exist from onCreate, so they are released whether or
		// not they played. mediaPlayer exists only after a first sound.
		mediaBackgroud.release();
		mediaClick.release();
		if (mediaPlayer != null)
			mediaPlayer.release();

	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("----onStop");
		if (isAmThanh) {

			if (mediaTime != null) {
				if (mediaTime.isPlaying()) {
					mediaTime.pause();
				}
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("----onPause");
		if (isAmThanh) {
			if (mediaTime != null)
				mediaTime.pause();
		}
		if(isNhacNen)
			mediaBackgroud.pause();
		// Stops the countdown but keeps remainMilli and checkTime, so onResume can restart it with
		// the time that was left.
		if (checkTime) {
			stop();
		}
	}
	
	
	/**
	 * Loads and shows a question for the given level. It is called for the first question, after
	 * each correct answer, and by the change-question lifeline with an unchanged level.
	 */
	private void init(int level) {

		// level is 16 only after question 15 is answered. Then nothing is loaded and the screen
		// stays as it was.
		if (level <= 15) {
			getDataSQLite(level);
			// The chart and troGiup50 share this array, so each new question gets all four options
			// back.
			arrayYKien[0] = 1;
			arrayYKien[1] = 2;
			arrayYKien[2] = 3;
			arrayYKien[3] = 4;
			is50_50 = 0;
			// Lifelines stay off while the answers are hidden, so none can be used before the
			// reveal ends.
			btnDoiCauHoi.setEnabled(false);
			btnYKienKhanGia.setEnabled(false);
			btnGoiDien.setEnabled(false);
			btn50.setEnabled(false);
			tvTime.setText("00");
			// Answers stay hidden and disabled until the one-second reveal steps in setCauHoi show
			// and enable them.
			tvA.setVisibility(View.GONE);
			tvA.setEnabled(false);
			tvA.clearAnimation();
			tvB.setVisibility(View.GONE);
			tvB.setEnabled(false);
			tvB.clearAnimation();
			tvC.setVisibility(View.GONE);
			tvC.setEnabled(false);
			tvC.clearAnimation();
			tvD.setVisibility(View.GONE);
			tvD.setEnabled(false);
			tvD.clearAnimation();
			// The question on screen, which changing the question must not give back.
			String shown = listCauHoi.isEmpty() ? null : listCauHoi.get(index).getQuestion();
			listCauHoi.clear();

			// Copies each database row into a CauHoi. Its getTruecase() is compared with 1 to 4,
			// meaning A to D, throughout the class.
			for (int i = 0; i < mQuestionList.size(); i++) {
				CauHoi object = new CauHoi();
				object.setQuestion(mQuestionList.get(i).getQuestion());
				object.setCasea(mQuestionList.get(i).getAnswerOne());
				object.setCaseb(mQuestionList.get(i).getAnswerTwo());
				object.setCasec(mQuestionList.get(i).getAnswerThree());
				object.setCased(mQuestionList.get(i).getAnswerFour());
				object.setTruecase(mQuestionList.get(i).getCorrectAnswer());
				listCauHoi.add(object);
			}
			// Needs at least one question for this level, because nextInt(0) throws
			// IllegalArgumentException. Changing the question picks another one whenever the
			// level has more than one.
			do {
				// Example: with five questions where the shown one sits at index 2, draws of 2 are
				// retried until another index comes up. With a single question, that question is
				// kept even if it matches.
				index = rand.nextInt(listCauHoi.size());
			} while (listCauHoi.size() > 1 && listCauHoi.get(index).getQuestion().equals(shown));
			setCauHoi(listCauHoi.get(index).getQuestion(), listCauHoi
					.get(index).getCasea(), listCauHoi.get(index).getCaseb(),
					listCauHoi.get(index).getCasec(), listCauHoi.get(index)
							.getCased());
			// chay nhac
			if (isAmThanh) {
				if (level == 1) {
					randomPlayChoDanh(11);
				} else if (level == 2) {
					randomPlayChoDanh(18);
				} else if (level == 3) {
					randomPlayChoDanh(19);
				} else if (level == 4) {
					randomPlayChoDanh(20);
				} else if (level == 5) {
					randomPlayChoDanh(21);
				} else if (level == 6) {
					randomPlayChoDanh(22);
				} else if (level == 7) {
					randomPlayChoDanh(23);
				} else if (level == 8) {
					randomPlayChoDanh(24);
				} else if (level == 9) {
					randomPlayChoDanh(25);
				} else if (level == 10) {
					randomPlayChoDanh(12);
				} else if (level == 11) {
					randomPlayChoDanh(13);
				} else if (level == 12) {
					randomPlayChoDanh(14);
				} else if (level == 13) {
					randomPlayChoDanh(15);
				} else if (level == 14) {
					randomPlayChoDanh(16);
				} else if (level == 15) {
					randomPlayChoDanh(17);
				}
			}
			// Shows the next, current and previous questions. For example, level 7 gives rows 8, 7
			// and 6 with 8000, 4000 and 2000, and the last arguments 3, 2 and 1 mark them.
			if (level != 1 && level != 15) {
				arrayList.clear();
				arrayList.add(new ItemPlaySTT("Question " + (level + 1) + ":",
						 aryMoney[level + 1], 3));
				arrayList.add(new ItemPlaySTT("Question " + (level) + ":",
						 aryMoney[level], 2));
				arrayList.add(new ItemPlaySTT("Question " + (level - 1) + ":",
						 aryMoney[level - 1], 1));
				adapterPlaySTT.notifyDataSetChanged();
			} else {
				// Levels 1 and 15 have no previous or next question, so their window is shifted to
				// rows 1 to 3 or 13 to 15, which also keeps the indexes inside aryMoney.
				if (level == 1) {
					arrayList.clear();
					arrayList.add(new ItemPlaySTT("Question 3:",
							 aryMoney[level + 2], 3));
					arrayList.add(new ItemPlaySTT("Question 2:",
							 aryMoney[level + 1], 3));
					arrayList.add(new ItemPlaySTT("Question 1:",
							 aryMoney[level], 2));
					adapterPlaySTT.notifyDataSetChanged();
				} else if (level == 15) {
					arrayList.clear();
					arrayList.add(new ItemPlaySTT("Question " + (level) + ":",
							 aryMoney[level], 2));
					arrayList.add(new ItemPlaySTT("Question " + (level - 1)
							+ ":",  aryMoney[level - 1], 1));
					arrayList.add(new ItemPlaySTT("Question " + (level - 2)
							+ ":",  aryMoney[level - 2], 1));
					adapterPlaySTT.notifyDataSetChanged();
				}
			}

		} else {
			// Reached only when level is 16, after the fifteenth correct answer.
			Toast.makeText(this, "You are victory!.", Toast.LENGTH_SHORT)
					.show();
		}

	}
	/**
	 * True while a countdown is running or paused mid-question, but not while the audience or phone
	 * dialog holds it. onResume, onPause and the dialog buttons use it to decide whether to stop or
	 * restart the timer.
	 */
	boolean checkTime = false;
	/**
	 * Fills in the question and the four answer texts with the neutral background, then reveals A
	 * to D one second apart. The countdown starts only in the last step.
	 */
	private void setCauHoi(String cauhoi, final String casea,
			final String caseb, final String casec, final String cased) {
		tvCauHoi.setText(cauhoi);
		tvA.setText("A. " + casea);
		tvA.setBackgroundResource(R.drawable.ic_button_10);
		tvB.setText("B. " + caseb);
		tvB.setBackgroundResource(R.drawable.ic_button_10);
		tvC.setText("C. " + casec);
		tvC.setBackgroundResource(R.drawable.ic_button_10);
		tvD.setText("D. " + cased);
		tvD.setBackgroundResource(R.drawable.ic_button_10);

		// Each post is nested inside the previous one's run, which keeps the order A, B, C, D.
		// Because every step is on timeoutHandler, quitting or destroying the activity cancels
		// whatever remains of the chain.
		timeoutHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (isAmThanh)
					randomPlayChoDanh(50);
				tvA.setVisibility(View.VISIBLE);

				timeoutHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (isAmThanh)
							randomPlayChoDanh(51);
						tvB.setVisibility(View.VISIBLE);

						timeoutHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								if (isAmThanh)
									randomPlayChoDanh(52);
								tvC.setVisibility(View.VISIBLE);
								timeoutHandler.postDelayed(new Runnable() {

									@Override
									public void run() {
										if (isAmThanh)
											randomPlayChoDanh(53);
										tvD.setVisibility(View.VISIBLE);
										// remainMilli is cleared so that start() gives the new
										// question a full 30 seconds instead of resuming the old
										// count.
										remainMilli = 0;
										start();
										System.out.println("----gsgssg"
												+ isAmThanh);
										tvA.setEnabled(true);
										tvB.setEnabled(true);
										tvC.setEnabled(true);
										tvD.setEnabled(true);
										// check1 to check4 last for the whole game, so a lifeline
										// used on an earlier question stays disabled here.
										if (check1)
											btnDoiCauHoi.setEnabled(true);
										else
											btnDoiCauHoi.setEnabled(false);
										if (check2)
											btnYKienKhanGia.setEnabled(true);
										else
											btnYKienKhanGia.setEnabled(false);
										if (check3)
											btnGoiDien.setEnabled(true);
										else
											btnGoiDien.setEnabled(false);
										if (check4)
											btn50.setEnabled(true);
										else
											btn50.setEnabled(false);

									}
								}, 1000);
							}
						}, 1000);
						// ba

					}
				}, 1000);
				// hai

			}
		}, 1000);
		// mot

	}

	// Copy Databases to app
	private boolean copyDatabase(Context context) {
		// Copies the bundled asset to the path DatabaseHelper uses, 1024 bytes at a time.
		// Try-with-resources closes both streams, and any exception is printed and gives false.
		try (InputStream inputStream = context.getAssets().open("DB_Anh.db");
				OutputStream outputStream = new FileOutputStream(DatabaseHelper.DB_PATH + "DB_Anh.db")) {
			byte[] buff = new byte[1024];
			int length = 0;
			// read returns -1 at the end of the asset, which ends the loop, and each write uses
			// exactly the count that was read.
			while ((length = inputStream.read(buff)) > 0) {
				outputStream.write(buff, 0, length);
			}
			outputStream.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Prize text saved with the name. dialogHetGio sets it from aryMoney before its OK button can
	 * read it.
	 */
	private String diem = null;
	/**
	 * Asks the player to confirm answer n, 1 to 4 for A to D, and marks it with ic_button_8.
	 * Meanwhile the countdown keeps running.
	 */
	private void dialogQuestion(final int n, final PlayActivity activity) {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialog.setContentView(R.layout.dialog_activity);
		TextView tvDialog = (TextView) dialog.findViewById(R.id.tvTitleBox);
		String c = null;
		if (n == 1) {
			c = " A ";
			tvA.setBackgroundResource(R.drawable.ic_button_8);
		} else if (n == 2) {
			c = " B ";
			tvB.setBackgroundResource(R.drawable.ic_button_8);
		} else if (n == 3) {
			c = " C ";
			tvC.setBackgroundResource(R.drawable.ic_button_8);
		} else if (n == 4) {
			c = " D ";
			tvD.setBackgroundResource(R.drawable.ic_button_8);
		}
		tvDialog.setText(getApplication().getResources().getString(
				R.string.tv_dialog_1)
				+ c
				+ getApplication().getResources()
						.getString(R.string.tv_dialog_2));

		BannerButton7 btnDongY = (BannerButton7) dialog
				.findViewById(R.id.btnDongY);

		// Locks the round first: it stops the tick sound and the timer and disables every button,
		// so nothing can be clicked during the three-second result sequence.
		btnDongY.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isAmThanh) {
					mediaClick.start();
					if (mediaTime != null) {
						mediaTime.stop();
						mediaTime.release();
						mediaTime = null;
					}
				}
				// checkTime is cleared so that onPause and onResume no longer stop or restart the
				// countdown for this question.
				checkTime = false;
				mTimer.cancel();

				btnDoiCauHoi.setEnabled(false);
				btnYKienKhanGia.setEnabled(false);
				btnGoiDien.setEnabled(false);
				btn50.setEnabled(false);
				
				tvA.setEnabled(false);
				tvB.setEnabled(false);
				tvC.setEnabled(false);
				tvD.setEnabled(false);

				// A correct answer plays the matching sound from indexes 35 to 38. The chosen
				// button is highlighted after one second, and the next level loads three seconds
				// after the click.
				if (n == listCauHoi.get(index).getTruecase()) {
					if (n == 1) {
						if (isAmThanh)
							randomPlayChoDanh(35);
						// This one-second highlight uses its own Handler rather than
						// timeoutHandler, so removeCallbacksAndMessages on timeoutHandler does not
						// reach it.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvA.setBackgroundResource(R.drawable.ic_button_9);
								tvA.startAnimation(animation);
							}
						}, 1000);
					} else if (n == 2) {
						if (isAmThanh)
							randomPlayChoDanh(36);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvB.setBackgroundResource(R.drawable.ic_button_9);
								tvB.startAnimation(animation);
							}
						}, 1000);
					} else if (n == 3) {
						if (isAmThanh)
							randomPlayChoDanh(37);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvC.setBackgroundResource(R.drawable.ic_button_9);
								tvC.startAnimation(animation);
							}
						}, 1000);
					} else if (n == 4) {
						if (isAmThanh)
							randomPlayChoDanh(38);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvD.setBackgroundResource(R.drawable.ic_button_9);
								tvD.startAnimation(animation);
							}
						}, 1000);
					}
					// Raised before the post, so the delayed init and the ladder both see the next
					// question.
					level++;

					timeoutHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							init(level);
						}
					}, 3000);

				} else {
					// A wrong answer plays the sound for the correct option, from indexes 40 to
					// 43, and highlights the correct button rather than the chosen one. Three
					// seconds later the loss dialog opens with type 1.
					if (listCauHoi.get(index).getTruecase() == 1) {
						if (isAmThanh)
							randomPlayChoDanh(40);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvA.setBackgroundResource(R.drawable.ic_button_9);
								tvA.startAnimation(animation);
							}
						}, 1000);
					} else if (listCauHoi.get(index).getTruecase() == 2) {
						if (isAmThanh)
							randomPlayChoDanh(41);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvB.setBackgroundResource(R.drawable.ic_button_9);
								tvB.startAnimation(animation);
							}
						}, 1000);
					} else if (listCauHoi.get(index).getTruecase() == 3) {
						if (isAmThanh)
							randomPlayChoDanh(42);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvC.setBackgroundResource(R.drawable.ic_button_9);
								tvC.startAnimation(animation);
							}
						}, 1000);
					} else if (listCauHoi.get(index).getTruecase() == 4) {
						if (isAmThanh)
							randomPlayChoDanh(43);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								tvD.setBackgroundResource(R.drawable.ic_button_9);
								tvD.startAnimation(animation);
							}
						}, 1000);
					}

					timeoutHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							type = 1;
							dialogHetGio(type);
						}
					}, 3000);
				}
				dialog.dismiss();
			}
		});

		BannerButton7 btnHuyBo = (BannerButton7) dialog
				.findViewById(R.id.btnHuyBo);
		// Cancelling leaves the timer and the buttons untouched, so the player can pick again
		// while the countdown goes on.
		btnHuyBo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (n == 1) {
					tvA.setBackgroundResource(R.drawable.ic_button_10);
				} else if (n == 2) {
					tvB.setBackgroundResource(R.drawable.ic_button_10);
				} else if (n == 3) {
					tvC.setBackgroundResource(R.drawable.ic_button_10);
				} else if (n == 4) {
					tvD.setBackgroundResource(R.drawable.ic_button_10);
				}

				if (isAmThanh)
					mediaClick.start();
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Groups thousands using the default locale's separator. For example, 1000000 gives 1,000,000
	 * in an English locale.
	 */
	public static String formatCurrency(int n) {
		DecimalFormat formatter = new DecimalFormat("###,###.###");
		String yourFormattedString = formatter.format(n);
		return yourFormattedString;
	}

	/**
	 * Kind of loss passed to dialogHetGio: 1 for a wrong answer or a timeout, 2 for quitting.
	 */
	private int type = 0;

	/**
	 * Shows the final, non-cancelable result dialog with the prize for loss kind i and plays the
	 * closing sound. OK may save the name and prize, then closes the activity.
	 */
	private void dialogHetGio(int i) {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialog.setContentView(R.layout.dialog_exit_activity);
		final EditText edtName = (EditText) dialog.findViewById(R.id.edtName);
		TextView textView1 = (TextView) dialog.findViewById(R.id.tvssnsf);
		// The name field is shown only past question 2, which is the same condition that decides
		// whether the score is saved.
		if (level > 2) {
			edtName.setVisibility(View.VISIBLE);
			textView1.setVisibility(View.VISIBLE);
		}

		final MediaPlayer media = MediaPlayer.create(this, R.raw.cam_on);
		media.setLooping(false);

		TextView textView = (TextView) dialog.findViewById(R.id.tvTitleBox);
		// Examples for type 1: losing at level 4 pays aryMoney[0], which is 0; at level 8 it pays
		// aryMoney[5], 1000; at level 12 it pays aryMoney[10], 32000. Level 10 falls in the middle
		// branch because that branch is tested first.
		if (i == 1) {
			if (level <= 5) {
				textView.setText(getApplication().getResources().getString(
						R.string.tv_het_gio)
						+ " $" + formatCurrency(aryMoney[0]));
				diem = "" + aryMoney[0];
			} else if (level > 5 && level <= 10) {
				textView.setText(getApplication().getResources().getString(
						R.string.tv_het_gio)
						+ " $" + formatCurrency(aryMoney[5]));
				diem = "" + aryMoney[5];
			} else if (level >= 10) {
				textView.setText(getApplication().getResources().getString(
						R.string.tv_het_gio)
						+ " $" + formatCurrency(aryMoney[10]));
				diem = "" + aryMoney[10];
			}
		} else if (i == 2) {
			textView.setText(getApplication().getResources().getString(
					R.string.tv_het_gio)
					+ " $" + formatCurrency(aryMoney[level - 1]));

			diem = "" + aryMoney[level - 1];
		}

		// cam_on is started both through randomPlayChoDanh(6) and through media, which the OK
		// button stops and releases.
		if (isAmThanh) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			randomPlayChoDanh(6);
			media.start();
		}

		TextView btnOk = (TextView) dialog.findViewById(R.id.btnOk);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isAmThanh) {
					mediaClick.start();
					if (isAmThanh) {
						media.stop();
					}
					if (isNhacNen) {
						mediaBackgroud.stop();
					}
				}
				media.release();

				// The interstitial is offered only when a network is up, and admob() shows it only
				// if one has already loaded.
				if (isNetworkConnected(getApplicationContext()))
					admob();

				// An empty name becomes "No Name". lststudents is reloaded from the store, the new
				// row is added there, and the row is appended to that shared list.
				if (level > 2) {
					if (edtName.getText().toString().equals("")) {
						edtName.setText("No Name");
					}
					studentDBoperation = new StudentOperations(
							getApplicationContext());
					studentDBoperation.open();

					lststudents = studentDBoperation.getAllStudents();

					final Student stud = studentDBoperation.addStudent(edtName
							.getText().toString(), diem);
					lststudents.add(stud);
					studentDBoperation.close();
				}

				// Finishes through Activity's own back handling, bypassing the quit dialog that
				// this class's onBackPressed would open.
				PlayActivity.super.onBackPressed();
				dialog.dismiss();

			}
		});

		dialog.show();

	}

	private StudentOperations studentDBoperation;

	/**
	 * Replaces the default back action with the quit confirmation. Once level reaches 16, the back
	 * key does nothing here.
	 */
	@Override
	public void onBackPressed() {
		if (level >= 1 && level <= 15) {
			dialogThoat(5);
		}

	}

	/**
	 * One confirmation dialog for the lifelines and for quitting. i is 1 to load another question,
	 * 2 for the percentage chart, 3 for the contact list, 4 to remove two options and 5 to quit.
	 */
	private void dialogThoat(int i) {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialog.setContentView(R.layout.dialog_activity);

		TextView tvDialog = (TextView) dialog.findViewById(R.id.tvTitleBox);
		if (i == 1) {
			tvDialog.setText(getApplication().getResources().getString(
					R.string.tv_dialog_doicauhoi));
		} else if (i == 2) {
			tvDialog.setText(getApplication().getResources().getString(
					R.string.tv_dialog_ykienkhangia));
		} else if (i == 3) {
			tvDialog.setText(getApplication().getResources().getString(
					R.string.tv_dialog_goidien));
		} else if (i == 4) {
			tvDialog.setText(getApplication().getResources().getString(
					R.string.tv_dialog_50));
		} else if (i == 5) {
			tvDialog.setText(getApplication().getResources().getString(
					R.string.tv_dialog_thoat));
		}
		BannerButton7 btnDongY = (BannerButton7) dialog
				.findViewById(R.id.btnDongY);
		btnDongY.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isAmThanh) {
					mediaClick.start();
				}
				if (i == 1) { // doi cau hoi
					// init with the unchanged level picks a question other than the one shown and
					// reruns the reveal, whose last step starts a fresh countdown.
					init(level);
					if (isAmThanh) {
						if (mediaTime != null) {
							mediaTime.stop();
							mediaTime.release();
							mediaTime = null;
						}
					}
					btnDoiCauHoi.setEnabled(false);
					btnDoiCauHoi.setBackgroundResource(R.drawable.ic_doicauhoi_off);
					check1 = false;
					// The old question's timer is cancelled at once, and a new one is created only
					// by the reveal's last step.
					mTimer.cancel();
					tvTime.setText("00");
				} else if (i == 2) {// y kien khan gia
					btnYKienKhanGia.setEnabled(false);
					btnYKienKhanGia
							.setBackgroundResource(R.drawable.ic_ykienkhangia_off);
					check2 = false;
					// This player is released when the chart's OK button is pressed.
					mediaYKienKhanGia = MediaPlayer.create(
							getApplicationContext(), R.raw.help_ask);
					mediaYKienKhanGia.setLooping(false);
					if (isAmThanh) {
						mediaYKienKhanGia.start();
					}
					// The dialog's OK restarts the countdown, so onResume must not restart it
					// under the dialog.
					checkTime = false;
					dialogYKienKhanGia();
				} else if (i == 3) { // goi dien
					btnGoiDien.setEnabled(false);
					btnGoiDien.setBackgroundResource(R.drawable.ic_goidien_off);
					check3 = false;
					mediaGoi = MediaPlayer.create(getApplicationContext(),
							R.raw.help_call);
					mediaGoi.setLooping(false);
					if (isAmThanh) {
						mediaGoi.start();
					}
					// As with the chart, dialogGoiDien2's OK button restarts the countdown, so
					// onResume must not.
					checkTime = false;
					dialogGoiDien1();
				} else if (i == 4) { // cau hoi 50-50
					btn50.setEnabled(false);
					btn50.setBackgroundResource(R.drawable.ic_50_50_off);
					check4 = false;
					media50 = MediaPlayer.create(getApplicationContext(),
							R.raw.help2);
					media50.setLooping(false);
					if (isAmThanh) {
						media50.start();
					}

					// All lifelines stay disabled during the 3450 ms wait, then are restored from
					// the check flags.
					btnDoiCauHoi.setEnabled(false);
					btnYKienKhanGia.setEnabled(false);
					btnGoiDien.setEnabled(false);
					btn50.setEnabled(false);

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							media50.release();
							// Resumes the countdown from remainMilli, which the stop() in onClick
							// left at the last tick.
							start();
							if (isAmThanh) {
								if (mediaTime != null)
									mediaTime.start();
							}

							// Options are removed after the wait rather than at once, so all four
							// stay visible while media50 plays.
							troGiup50();
							if (check1)
								btnDoiCauHoi.setEnabled(true);
							else
								btnDoiCauHoi.setEnabled(false);
							if (check2)
								btnYKienKhanGia.setEnabled(true);
							else
								btnYKienKhanGia.setEnabled(false);
							if (check3)
								btnGoiDien.setEnabled(true);
							else
								btnGoiDien.setEnabled(false);
							if (check4)
								btn50.setEnabled(true);
							else
								btn50.setEnabled(false);
						}
					}, 3450);

				} else if (i == 5) { // thoat

					// Cancels any pending answer reveal or next question, so the timer does not
					// start under the result dialog.
					timeoutHandler.removeCallbacksAndMessages(null);
					// type 2 pays the prize of the last answered question.
					type = 2;
					dialogHetGio(type);
				}
				// Stops a countdown still marked active. That is the one running under the result
				// dialog when quitting, or the halving case, whose delayed start() resumes it. The
				// chart and call have already cleared checkTime.
				if(checkTime)
					stop();
				dialog.dismiss();
			}
		});

		BannerButton7 btnHuyBo = (BannerButton7) dialog
				.findViewById(R.id.btnHuyBo);
		btnHuyBo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isAmThanh)
					mediaClick.start();
				// onClick stopped the countdown before opening this dialog, so cancelling restarts
				// it from remainMilli. For quitting, where the timer was left running, start()
				// cancels it and restarts from the last tick.
				if(checkTime){
					if(isAmThanh){
						if(mediaTime!=null)
							mediaTime.start();
					}
					start();
				}
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Whether each lifeline can still be used this game, in dialogThoat's order 1 to 4. Each flag
	 * is cleared on use and never reset by init.
	 */
	private boolean check1 = true, check2 = true, check3 = true, check4 = true;

	/**
	 * Shows a bar chart of random percentages weighted toward the correct answer. The bars appear
	 * after five seconds, and only then is OK enabled, which resumes the countdown.
	 */
	private void dialogYKienKhanGia() {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialog.setContentView(R.layout.dialog_ykienkhangia);
		final ProgressBar progressBar = (ProgressBar) dialog
				.findViewById(R.id.progress_splash);
		progressBar.setVisibility(View.VISIBLE);
		final BannerButton7 btnOk = (BannerButton7) dialog
				.findViewById(R.id.btnOk);
		System.out.println("--dialogYKienKhanGia--" + arrayYKien[0]
				+ arrayYKien[1] + arrayYKien[2] + arrayYKien[3]);
		int vA = 0, vB = 0, vC = 0, vD = 0;
		// Without halving, the correct option gets 80 to 89 and the others get amounts that bring
		// the total to 100. For example, correct B at 84 gives A 3, C 5 and D 97 - 84 - 5 = 8.
		if (is50_50 == 0) {
			for (int i = 1; i <= arrayYKien.length; i++) {
				if (i == listCauHoi.get(index).getTruecase()) {
					if (i == 1) {
						vA = rand.nextInt(10) + 80;
						vB = 3;
						vC = 5;
						vD = 100 - vA - vB - vC;
					} else if (i == 2) {
						vB = rand.nextInt(10) + 80;
						vA = 3;
						vC = 5;
						vD = 97 - vB - vC;
					} else if (i == 3) {
						vC = rand.nextInt(10) + 80;
						vB = 3;
						vA = 5;
						vD = 92 - vC;
					} else if (i == 4) {
						vD = rand.nextInt(10) + 80;
						vB = 3;
						vC = 5;
						vA = 100 - vD - vB - vC;
					}
				}
			}
		} else {
			// After halving, the correct option gets 85 to 95, and each option whose arrayYKien
			// entry is still its own number gets 100 minus that. Options zeroed by troGiup50 match
			// no branch and stay at 0. For example, 90 gives the correct option 90 and a remaining
			// one 10.
			int so_ = rand.nextInt(11) + 85;
			for (int i = 1; i <= arrayYKien.length; i++) {
				if (i == listCauHoi.get(index).getTruecase()) {
					if (i == 1)
						vA = so_;
					else if (i == 2)
						vB = so_;
					else if (i == 3)
						vC = so_;
					else if (i == 4)
						vD = so_;
				} else if (arrayYKien[i - 1] == 1)
					vA = 100 - so_;
				else if (arrayYKien[i - 1] == 2)
					vB = 100 - so_;
				else if (arrayYKien[i - 1] == 3)
					vC = 100 - so_;
				else if (arrayYKien[i - 1] == 4)
					vD = 100 - so_;
			}
		}
		// chart
		final ArrayList<Bar> points = new ArrayList<Bar>();
		Bar d = new Bar();
		d.setColor(Color.parseColor("#99CC00"));
		d.setName("A");
		d.setValue(vA);

		Bar d2 = new Bar();
		d2.setColor(Color.parseColor("#99CC00"));
		d2.setName("B");
		d2.setValue(vB);

		Bar d3 = new Bar();
		d3.setColor(Color.parseColor("#99CC00"));
		d3.setName("C");
		d3.setValue(vC);

		Bar d4 = new Bar();
		d4.setColor(Color.parseColor("#99CC00"));
		d4.setName("D");
		d4.setValue(vD);

		points.add(d);
		points.add(d2);
		points.add(d3);
		points.add(d4);
		Handler handler = new Handler();
		// The graph is filled and OK is enabled in the same step, so the dialog cannot be closed
		// before the chart appears.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				BarGraph g = (BarGraph) dialog.findViewById(R.id.bargraph);
				assert g != null; // For lint
				g.setUnit("%");
				g.appendUnit(true);
				g.setBars(points);
				btnOk.setEnabled(true);
				progressBar.setVisibility(View.GONE);

			}

		}, 5000);
		// Set before the dialog shows, so OK stays unusable until the delayed step enables it.
		btnOk.setEnabled(false);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isAmThanh)
					mediaClick.start();
				if (isAmThanh) {
					if (mediaTime != null)
						mediaTime.start();
				}
				mediaYKienKhanGia.release();
				// Resumes from remainMilli, because dialogThoat cleared checkTime and onClick
				// stopped the timer before the chart opened.
				start();
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Lists six contacts in a grid. Choosing any one opens dialogGoiDien2 with that contact's
	 * picture, and the choice does not change the answer shown.
	 */
	private void dialogGoiDien1() {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialog.setContentView(R.layout.dialog_goidien);
		final ArrayList<GoiDien> arrayList = new ArrayList<GoiDien>();
		arrayList.add(new GoiDien(R.drawable.face3, "Boy Friend"));
		arrayList.add(new GoiDien(R.drawable.face2, "Girl Friend"));
		arrayList.add(new GoiDien(R.drawable.face3, "Best Friend"));
		arrayList.add(new GoiDien(R.drawable.face3, "Boss"));
		arrayList.add(new GoiDien(R.drawable.face2, "Mistresses"));
		arrayList.add(new GoiDien(R.drawable.face3, "Neighbor"));

		AdapterGoiDien adapterGoiDien = new AdapterGoiDien(
				getApplicationContext(), arrayList);

		GridView gridView = (GridView) dialog.findViewById(R.id.gvGoiDien);
		gridView.setAdapter(adapterGoiDien);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dialogGoiDien2(arrayList.get(position).getImg());

				if (isAmThanh) {
					mediaClick.start();
				}
				// Released here because dialogThoat created it only for this dialog's sound.
				mediaGoi.release();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Shows the chosen contact's picture and the letter of the correct answer, mapped from
	 * getTruecase() values 1 to 4.
	 */
	private void dialogGoiDien2(int img) {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialog.setContentView(R.layout.dialog_goidien2);
		BannerImageView imgGoiDien = (BannerImageView) dialog
				.findViewById(R.id.imgGoiDien2);
		imgGoiDien.setBackgroundResource(img);
		TextView tvDapAn = (TextView) dialog.findViewById(R.id.tvDapAn2);
		if (listCauHoi.get(index).getTruecase() == 1)
			tvDapAn.setText("A");
		else if (listCauHoi.get(index).getTruecase() == 2)
			tvDapAn.setText("B");
		else if (listCauHoi.get(index).getTruecase() == 3)
			tvDapAn.setText("C");
		else if (listCauHoi.get(index).getTruecase() == 4)
			tvDapAn.setText("D");

		BannerButton7 btnOk = (BannerButton7) dialog.findViewById(R.id.btnOk);

		btnOk.setText("OK");

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isAmThanh)
					mediaClick.start();
				if (isAmThanh) {
					if (mediaTime != null) {
						mediaTime.start();
					}
				}
				// Restarts from remainMilli, which was left by the stop() in onClick before the
				// lifeline began.
				start();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Removes two wrong options: it blanks and disables their buttons, zeroes their arrayYKien
	 * entries and counts them in is50_50.
	 */
	private void troGiup50() {

		// i runs from 0 to 3 and is compared with the 1-based correct option. For example, correct
		// option 3 removes A at i 1 and B at i 2, and correct option 2 removes A at i 1 and C at i
		// 3. For each correct option from 1 to 4 the count reaches 2.
		for (int i = 0; i < arrayYKien.length; i++) {

			if (i != listCauHoi.get(index).getTruecase()) {

				if (i == 1) {
					is50_50++;
					arrayYKien[0] = 0;
					tvA.setText("");
					tvA.setEnabled(false);
				} else if (i == 2) {
					is50_50++;
					arrayYKien[1] = 0;
					tvB.setText("");
					tvB.setEnabled(false);
				} else if (i == 3) {
					is50_50++;
					arrayYKien[2] = 0;
					tvC.setText("");
					tvC.setEnabled(false);
				} else if (i == 4) {
					is50_50++;
					arrayYKien[3] = 0;
					tvD.setText("");
					tvD.setEnabled(false);
				}

				// Stops as soon as two options are gone, leaving the correct one and one other.
				if (is50_50 == 2) {
					break;

				}
			}
		}
	}

	/**
	 * Answer buttons only open the confirmation and leave the countdown running. Lifeline buttons
	 * pause the tick sound and stop the timer first. Changing the question and quitting release
	 * the tick sound, since the next countdown makes a new one at ten seconds.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tvA:
			if (isAmThanh)
				mediaClick.start();
			dialogQuestion(1, this);

			break;
		case R.id.tvB:
			if (isAmThanh)
				mediaClick.start();
			dialogQuestion(2, this);
			break;
		case R.id.tvC:
			if (isAmThanh)
				mediaClick.start();
			dialogQuestion(3, this);
			break;
		case R.id.tvD:
			if (isAmThanh)
				mediaClick.start();
			dialogQuestion(4, this);
			break;
		case R.id.btnDoiCauHoi:
			if (isAmThanh){
				mediaClick.start();
				if (mediaTime != null){
					mediaTime.stop();
					mediaTime.release();
					mediaTime = null;
				}
			}
				
			if(checkTime)
				stop();
			dialogThoat(1);
			break;
		case R.id.btnYKienKhanGia:
			if (isAmThanh) {
				mediaClick.start();
				if (mediaTime != null)
					if (mediaTime.isPlaying())
						mediaTime.pause();
			}
			if(checkTime)
				stop();
			dialogThoat(2);
			break;
		case R.id.btnGoiDien:
			if (isAmThanh) {
				mediaClick.start();
				if (mediaTime != null)
					if (mediaTime.isPlaying())
						mediaTime.pause();
			}
			if(checkTime)
				stop();
			dialogThoat(3);
			break;
		case R.id.btn50:
			if (isAmThanh) {
				mediaClick.start();

				if (mediaTime != null)
					if (mediaTime.isPlaying())
						mediaTime.pause();
			}
			if(checkTime)
				stop();
			dialogThoat(4);
			break;
		// Quitting does not stop the timer here. dialogThoat stops it on OK or restarts it from
		// the last tick on cancel.
		case R.id.btnThoat:
			if (isAmThanh){
				mediaClick.start();
				if (mediaTime != null){
					mediaTime.stop();
					mediaTime.release();
					mediaTime = null;
				}
					
			}
			dialogThoat(5);
			break;
		}
	}

	/**
	 * Countdown for one question: each tick stores the time left and updates tvTime, and reaching
	 * the end counts as a loss of type 1.
	 */
	class MyTimer extends CountDownTimer {
		public MyTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the activity is finishing, no loss dialog is opened, but the cleanup below runs
			// either way.
			if (isFinishing()) {
				System.out.println("----gsg sgsg ssg");

			} else {
				type = 1;
				dialogHetGio(type);
				System.out.println("----gsgsgsgssg");
			}

			tvTime.setText("00");
			// remainMilli goes back to 0 so that any later start() runs a full 30 seconds.
			remainMilli = 0;
			tvA.setEnabled(false);
			tvB.setEnabled(false);
			tvC.setEnabled(false);
			tvD.setEnabled(false);

			if (isAmThanh) {

				if (mediaTime != null) {
					mediaTime.stop();
					mediaTime.release();
					mediaTime = null;
				}

			}
			// Cleared so that onResume does not restart a timer that has already run out.
			checkTime = false;

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Saved on every tick so that a stop() followed by start() resumes within a second of
			// where it stopped.
			remainMilli = millisUntilFinished;
			checkTime = true;
			// Seconds left as two digits. For example, 9400 ms gives 9 and then "09". The % 60
			// never changes a value in the 30-second range used here.
			String second = millisUntilFinished / 1000 % 60 + "";
			if (millisUntilFinished / 1000 % 60 < 10) {
				second = 0 + "" + millisUntilFinished / 1000 % 60;
			}
			// At the tick showing 10, the clock sound eff_clock, Nhac[27], starts on mediaTime for
			// the final seconds. That player is released on timeout, on a confirmed answer, or
			// when the question changes or the player quits.
			if (second.equals("10")) {
				if (isAmThanh) {
					mediaTime = MediaPlayer.create(PlayActivity.this,
							Nhac[27]);
					mediaTime.setLooping(false);
					mediaTime.start();
				}
			}
			tvTime.setText(second);

		}

	}
}
