/*
 * Checks that LeaderboardActivity sends a level's prize to its leaderboard and signs in first when
 * needed. Games.Leaderboards.SUBMITTED keeps the submitted scores per leaderboard id, and it is
 * cleared first so submissions from other tests in the run do not count.
 */
package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;
import com.pribenia.ailatrieuphu2016.until.LeaderboardActivity;
import com.velrira.Millionaire.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class LeaderboardTest extends AppTest {

    @Test
    public void submitsTheLevelsPrizeOnceSignedIn() {
        Games.Leaderboards.SUBMITTED.clear();
        LeaderboardActivity games = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        // The first prize waits for the sign-in that it starts, then goes in.
        games.submitScore(5);
        assertTrue(games.isSignedIn());
        games.submitScore(15);
        // Level 5 maps to 2000000 and level 15 to 150000000 in aryMoney. Both are expected in the
        // order they were submitted.
        assertEquals(Arrays.asList(2000000L, 150000000L),
                Games.Leaderboards.SUBMITTED.get(games.getString(R.string.leaderboard_ai_la_trieu_phu_2016)));
    }
}
