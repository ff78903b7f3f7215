package com.pribenia.ailatrieuphu2016.until;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.velrira.Millionaire.R;

/**
 * Submits the prize for a reached level to a Google Play Games leaderboard. Levels map to fixed
 * amounts in aryMoney. When the player is not signed in, submitScore stores the level and starts
 * sign-in, and onSignInSucceeded replays that one submission.
 */
public class LeaderboardActivity extends BaseGameActivity {
    /**
     * Holds sixteen prize amounts indexed by level 0 to 15. Level 0 is worth nothing, and each
     * later level is worth more, up to 150000000.
     */
    private int[] aryMoney = new int[16];
    /**
     * The level whose prize waits for sign-in to finish, or -1 when none waits.
     */
    private int pendingLevel = -1;

    public LeaderboardActivity() {
        aryMoney[0] = 0;
        aryMoney[1] = 200000;
        aryMoney[2] = 400000;
        aryMoney[3] = 600000;
        aryMoney[4] = 1000000;
        aryMoney[5] = 2000000;
        aryMoney[6] = 3000000;
        aryMoney[7] = 6000000;
        aryMoney[8] = 10000000;
        aryMoney[9] = 14000000;
        aryMoney[10] = 22000000;
        aryMoney[11] = 30000000;
        aryMoney[12] = 40000000;
        aryMoney[13] = 60000000;
        aryMoney[14] = 85000000;
        aryMoney[15] = 150000000;
    }

    /**
     * A failed sign-in leaves pendingLevel set, so a later successful sign-in still submits that
     * level.
     */
    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {
        if (pendingLevel >= 0) {
            int level = pendingLevel;
            // The pending level is cleared before resubmitting, so further success callbacks
            // cannot post the same score twice.
            pendingLevel = -1;
            submitScore(level);
        }
    }

    // Submits the prize money of the given level to the leaderboard, signing in first if needed
    public void submitScore(int level){
        if (isSignedIn()) {
            // The level must be between 0 and 15, or the array lookup throws
            // ArrayIndexOutOfBoundsException. For example, level 5 submits 2000000.
            Games.Leaderboards.submitScore(getApiClient(),getString(R.string.leaderboard_ai_la_trieu_phu_2016),aryMoney[level]);
        } else {
            // Only one level can wait. A second call made before sign-in completes overwrites the
            // first, so only the latest level is submitted.
            pendingLevel = level;
            beginUserInitiatedSignIn();
        }
    }
}
