/*
 * Drives HomeActivity through Robolectric and checks its buttons, settings, music and banner.
 * Settings live in the MyPre1 shared preferences under amthanh and nhacnen, and the static
 * Constrant flags mirror them. AppTest sets those flags on before each test. Helpers build a fully
 * set-up home screen, read the preferences, and return the intent a button press starts, so each
 * test can check an effect without a device.
 */
package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdView;
import com.pribenia.ailatrieuphu2016.until.Constrant;
import com.velrira.Millionaire.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

public class HomeActivityTest extends AppTest {

    /**
     * setup runs the screen through create, start and resume, so any music player already exists
     * when this returns.
     */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPre1", Context.MODE_PRIVATE);
    }

    /**
     * getNextStartedActivity takes the intent that startActivity recorded, or gives null if the
     * press started nothing.
     */
    static Intent pressed(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void musicPlaysWhileSoundIsOnAndTheBannerHasItsPlace() {
        // Kept as a controller so the lifecycle can be stepped by hand below.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        MediaPlayer first = home.player;
        // setUpHost turned the sound flags on, so the player should already be playing.
        assertTrue(first.isPlaying());
        assertTrue(((ViewGroup) home.findViewById(R.id.layBot2)).getChildAt(0) instanceof AdView);
        // Leaving frees the player, and coming back plays a new one.
        screen.pause().stop().restart().start().resume();
        // END is the state a released MediaPlayer reaches, so leaving the screen has to release
        // the old player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(home.player.isPlaying());

        // With amthanh off in the preferences, a new home screen should create no player at all.
        prefs().edit().putBoolean("amthanh", false).commit();
        assertNull(home().player);
    }

    @Test
    public void playAndInstructionsOpenTheirScreens() {
        HomeActivity home = home();
        assertEquals(PlayActivity.class.getName(), pressed(home, R.id.btnPlayGame).getComponent().getClassName());
        Intent instructions = pressed(home, R.id.btnHuongDan);
        assertEquals(HuongDanActivity.class.getName(), instructions.getComponent().getClassName());

        // Started with the same intent the button sent, as the system would start it.
        HuongDanActivity guide = Robolectric.buildActivity(HuongDanActivity.class, instructions).setup().get();
        ArrayList<View> rules = new ArrayList<View>();
        guide.getWindow().getDecorView().findViewsWithText(rules, "Answer 15 questions", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rules.size());
        // The rules text has to be visible on screen, not just present in the view tree.
        assertTrue(rules.get(0).getGlobalVisibleRect(new Rect()));
        guide.findViewById(R.id.btnBack).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void settingsAreSavedAndReadAtTheNextStart() {
        // Music is off in the preferences before start, and the settings dialog should show it
        // unchecked.
        prefs().edit().putBoolean("nhacnen", false).commit();
        HomeActivity home = home();
        home.findViewById(R.id.btnSetting).performClick();
        Dialog settings = dialog();
        CheckBox music = settings.findViewById(R.id.checkNhacNen);
        CheckBox sound = settings.findViewById(R.id.checkAmThanh);
        assertFalse(music.isChecked());
        assertTrue(sound.isChecked());
        // Each click should save at once: sound off and music on. With sound off, the player is
        // gone.
        sound.performClick();
        music.performClick();
        assertFalse(prefs().getBoolean("amthanh", true));
        assertTrue(prefs().getBoolean("nhacnen", false));
        assertNull(home.player);

        settings.findViewById(R.id.privacy).performClick();
        // The privacy entry opens a VIEW intent for a fixed web page.
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://gamestudio.example/privacy.htm", privacy.getDataString());
        click(settings, R.id.imgClose);
        assertFalse(settings.isShowing());

        // The flags are set against the saved values. A new home screen should reload them from
        // MyPre1 when it starts, so sound ends up off and music on.
        Constrant.isAmThanh = true;
        Constrant.isNhacNen = false;
        assertNull(home().player);
        assertFalse(Constrant.isAmThanh);
        assertTrue(Constrant.isNhacNen);
    }

    @Test
    public void exitConfirmClosesTheHomeScreenAndCancelKeepsIt() {
        HomeActivity home = home();
        home.findViewById(R.id.btnExit).performClick();
        assertEquals(home.getString(R.string.tv_exit), text(dialog(), R.id.tvTitleBox));
        // Cancel keeps the home screen. Confirm in the same dialog finishes it.
        click(dialog(), R.id.btnHuyBo);
        assertFalse(home.isFinishing());
        home.findViewById(R.id.btnExit).performClick();
        click(dialog(), R.id.btnDongY);
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreGamesOpensTheStoreSearch() {
        // More games opens a store search through a VIEW intent.
        Intent store = pressed(home(), R.id.btnMoreGame);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:SampleStudio", store.getDataString());
    }
}
