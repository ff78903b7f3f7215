package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pribenia.ailatrieuphu2016.until.Constrant;
import com.velrira.Millionaire.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The host's set-up and a player's moves, shared by the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** From a question's text to its clock: four answers a second apart, and the host's frames. */
    static final long REVEAL = 4100;
    ActivityController<PlayActivity> game;

    @Before
    public void setUpHost() {
        // Robolectric's MediaPlayer plays a data source only once it has media info for it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        Constrant.isAmThanh = true;
        Constrant.isNhacNen = true;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }

    /** Presses a view as a finger would, in the middle of it, through whatever lies on top. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    static TextView answer(Activity activity, int n) {
        return activity.findViewById(new int[]{R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD}[n - 1]);
    }

    /** A column of the shown question's row in the bundled database. */
    static int lookUp(Activity activity, String column) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/DB_Anh.db", null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT " + column + " FROM question WHERE question = ?",
                new String[]{text(activity, R.id.tvCauHoi)});
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        db.close();
        return value;
    }

    /** Starts a game: ready, then the first question shown in full with its clock running. */
    PlayActivity play() {
        game = Robolectric.buildActivity(PlayActivity.class).setup();
        click(dialog(), R.id.btnDongY);
        idle(3000 + REVEAL);
        return game.get();
    }

    /** Chooses answer n and confirms it; the next question or the end dialog follows 3 s on. */
    static void choose(PlayActivity activity, int n) {
        answer(activity, n).performClick();
        click(dialog(), R.id.btnDongY);
        idle(3000);
    }

    /** Plays the first question and answers correctly up to the given level. */
    PlayActivity playTo(int level) {
        PlayActivity activity = play();
        for (int i = 1; i < level; i++) {
            choose(activity, lookUp(activity, "correct"));
            idle(REVEAL);
        }
        return activity;
    }

    /** Quits through btnThoat and its confirm; the end dialog follows. */
    static void quit(PlayActivity activity) {
        activity.findViewById(R.id.btnThoat).performClick();
        assertEquals(activity.getString(R.string.tv_dialog_thoat), text(dialog(), R.id.tvTitleBox));
        click(dialog(), R.id.btnDongY);
    }

    static int wrong(Activity activity) {
        return lookUp(activity, "correct") % 4 + 1;
    }
}
