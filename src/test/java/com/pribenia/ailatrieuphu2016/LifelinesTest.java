/*
 * Plays the first questions of a game and checks each lifeline: changing the question, asking the
 * audience, phoning a friend, and fifty-fifty. The helpers press a lifeline and confirm it, read
 * the audience's bars, and check that the clock drops by one for each second of idle time. Answers
 * are checked against the bundled database through lookUp, so the tests pass whichever question
 * comes up.
 */
package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;

import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;
import com.velrira.Millionaire.R;

import org.junit.Test;

import java.util.List;

public class LifelinesTest extends AppTest {

    /** Presses a lifeline, through the word laid over it, and confirms it; the clock stops meanwhile. */
    static void use(PlayActivity activity, int button) {
        // Tapped through the window and not with performClick, so whatever is drawn over the
        // button receives the touch, as on a device.
        tap(activity, button);
        click(dialog(), R.id.btnDongY);
    }

    /** Asks the audience and returns the votes for A to D once they show. */
    static float[] askAudience(PlayActivity activity) {
        use(activity, R.id.btnYKienKhanGia);
        Dialog audience = dialog();
        // OK stays disabled until the votes show. Five seconds of idle time lets them appear.
        assertFalse(audience.findViewById(R.id.btnOk).isEnabled());
        idle(5000);
        List<Bar> bars = ((BarGraph) audience.findViewById(R.id.bargraph)).getBars();
        float[] votes = new float[4];
        for (int i = 0; i < 4; i++) {
            votes[i] = bars.get(i).getValue();
        }
        click(audience, R.id.btnOk);
        return votes;
    }

    static void assertClockRuns(PlayActivity activity) {
        String before = text(activity, R.id.tvTime);
        idle(1000);
        // One second of idle time has to take exactly one off the countdown: for example 30 before
        // and 29 after.
        assertEquals(Integer.parseInt(before) - 1, Integer.parseInt(text(activity, R.id.tvTime)));
    }

    @Test
    public void changeQuestionGivesAnotherOfTheLevelWithAFreshClockOnce() {
        // With three questions a level, a pick that may give the shown one back does so in one
        // game of ten all but surely.
        PlayActivity activity = null;
        for (int i = 0; i < 10; i++) {
            activity = play();
            String before = text(activity, R.id.tvCauHoi);
            // Five seconds pass first, so the check of 30 below proves the clock was reset and not
            // left running.
            idle(5000);
            use(activity, R.id.btnDoiCauHoi);
            idle(REVEAL);
            assertNotEquals(before, text(activity, R.id.tvCauHoi));
        }
        // The replacement question is still of level 1.
        assertEquals(1, lookUp(activity, "level"));
        assertEquals("30", text(activity, R.id.tvTime));
        // Once used, the button stays off, even on the next question, while the unused fifty-fifty
        // stays on.
        assertFalse(activity.findViewById(R.id.btnDoiCauHoi).isEnabled());
        choose(activity, lookUp(activity, "correct"));
        idle(REVEAL);
        assertFalse(activity.findViewById(R.id.btnDoiCauHoi).isEnabled());
        assertTrue(activity.findViewById(R.id.btn50).isEnabled());
    }

    @Test
    public void audienceVotesAddUpToAHundredWithTheCorrectAnswerHighest() {
        PlayActivity activity = play();
        float[] votes = askAudience(activity);
        int right = lookUp(activity, "correct");
        float sum = 0;
        for (int i = 0; i < 4; i++) {
            sum += votes[i];
            // Every wrong answer has to get strictly fewer votes than the correct one.
            assertTrue(i + 1 == right || votes[i] < votes[right - 1]);
        }
        // With a delta of 0, the four votes have to add up to exactly 100.
        assertEquals(100, sum, 0);
        assertClockRuns(activity);
        assertFalse(activity.findViewById(R.id.btnYKienKhanGia).isEnabled());
    }

    @Test
    public void friendNamesTheCorrectAnswer() {
        PlayActivity activity = play();
        use(activity, R.id.btnGoiDien);
        GridView friends = dialog().findViewById(R.id.gvGoiDien);
        // Six friends are listed. The one at position 4, the fifth, is picked.
        assertEquals(6, friends.getAdapter().getCount());
        friends.performItemClick(null, 4, 4);
        idle(0);
        int right = lookUp(activity, "correct");
        // The friend names a letter: for a correct answer of 3, that is C.
        assertEquals("ABCD".substring(right - 1, right), text(dialog(), R.id.tvDapAn2));
        click(dialog(), R.id.btnOk);
        assertClockRuns(activity);
    }

    @Test
    public void fiftyFiftyRemovesTwoWrongAnswersThenTheAudienceSplitsTheRest() {
        PlayActivity activity = play();
        int right = lookUp(activity, "correct");
        use(activity, R.id.btn50);
        // At 3400 ms, answers A and D are still enabled. The removal is expected within the next
        // 100 ms.
        idle(3400);
        assertTrue(answer(activity, 1).isEnabled() && answer(activity, 4).isEnabled());
        idle(100);
        int removed = 0;
        for (int n = 1; n <= 4; n++) {
            // A removed answer has empty text and is disabled, and it is never the correct one.
            if (answer(activity, n).getText().length() == 0) {
                assertFalse(answer(activity, n).isEnabled());
                assertTrue(n != right);
                removed++;
            }
        }
        assertEquals(2, removed);
        assertClockRuns(activity);

        float[] votes = askAudience(activity);
        for (int n = 1; n <= 4; n++) {
            boolean kept = answer(activity, n).getText().length() > 0;
            // After fifty-fifty, the audience has to vote for the two answers left, some for each,
            // and give nothing to the removed ones.
            assertEquals(kept, votes[n - 1] > 0);
        }
        // With two answers left, the correct one has to get a majority.
        assertTrue(votes[right - 1] > 50);
    }

    @Test
    public void leavingTheGameWhileTheAudienceVotesKeepsTheClockStopped() {
        PlayActivity activity = play();
        use(activity, R.id.btnYKienKhanGia);
        Dialog audience = dialog();
        String time = text(activity, R.id.tvTime);
        // Pausing and resuming the screen must not restart the clock while the audience dialog is
        // open. 40 s is longer than the 30 s countdown.
        game.pause().resume();
        idle(40000);
        assertEquals(time, text(activity, R.id.tvTime));
        click(audience, R.id.btnOk);
        assertClockRuns(activity);
    }

    @Test
    public void cancellingALifelineResumesTheClockAndKeepsIt() {
        PlayActivity activity = play();
        // Pressed with performClick and not confirmed, to reach the confirm dialog and cancel it.
        activity.findViewById(R.id.btnGoiDien).performClick();
        assertEquals(activity.getString(R.string.tv_dialog_goidien), text(dialog(), R.id.tvTitleBox));
        click(dialog(), R.id.btnHuyBo);
        assertClockRuns(activity);
        // A cancelled lifeline stays available for later use.
        assertTrue(activity.findViewById(R.id.btnGoiDien).isEnabled());
    }
}
