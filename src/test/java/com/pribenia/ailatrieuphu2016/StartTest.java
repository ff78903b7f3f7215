/*
 * Starts the app from the launch intent that the package manager resolves, so it follows whichever
 * activity the manifest marks as the launcher. It then checks that after 1.5 seconds of looper
 * time that activity has started HomeActivity and is finishing. Home is built from the intent the
 * splash sent, and the prints only report progress; they assert nothing.
 */
package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start, as the launcher does it: the README's start command runs this. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheSplashThenTheHomeMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + splash.getClass().getSimpleName() + ": " + splash.getTitle());
        idle(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The Play button's label is printed only to show that the home layout inflated.
        System.out.println("After 1.5 s: " + home.getClass().getSimpleName() + ", the home menu, with "
                + ((android.widget.TextView) home.findViewById(com.velrira.Millionaire.R.id.btnPlayGame)).getText());
    }
}
