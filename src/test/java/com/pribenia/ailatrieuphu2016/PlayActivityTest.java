/*
 * Robolectric tests that play PlayActivity: the ready dialog, the answers appearing one at a time,
 * the confirm dialog, the 30-second clock, the prize paid for a wrong answer, the clock running
 * out, quitting or winning, and pause and resume. Each test builds its own activity through
 * AppTest helpers and then moves the main looper on with idle, so every timing check counts the
 * milliseconds since the last click. lookUp reads the activity's state, such as "level" and
 * "correct". assertEndDialog checks one end dialog that every way of ending the game shares.
 */
package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.pribenia.ailatrieuphu2016.model.ItemPlaySTT;
import com.pribenia.ailatrieuphu2016.until.Constrant;
import com.velrira.Millionaire.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PlayActivityTest extends AppTest {

    /**
     * Reads the first rows.length items of the ladder list, top row first, as "label $amount". For
     * example, an item labelled "Question 3:" with 300 gives "Question 3: $300".
     */
    static void assertLadder(PlayActivity activity, String... rows) {
        ListView ladder = activity.findViewById(R.id.lvPlay);
        for (int i = 0; i < rows.length; i++) {
            ItemPlaySTT item = (ItemPlaySTT) ladder.getAdapter().getItem(i);
            assertEquals(rows[i], item.getSttCau() + " $" + PlayActivity.formatCurrency(item.getTien()));
        }
    }

    /**
     * Every way the game ends shows the same dialog title: the tv_het_gio text, a space, then the
     * prize.
     */
    static void assertEndDialog(PlayActivity activity, String prize) {
        assertEquals(activity.getString(R.string.tv_het_gio) + " " + prize, text(dialog(), R.id.tvTitleBox));
    }

    /**
     * Gives the drawable resource that the background was inflated from, so a test can tell which
     * answer-button image is showing.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void readyDialogThenFirstQuestionRevealedThenClock() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals(activity.getString(R.string.tv_dialog_sansang), text(dialog(), R.id.tvTitleBox));
        click(dialog(), R.id.btnDongY);
        // Three seconds after OK, level is already 1 but no answer is showing yet.
        idle(3000);
        assertEquals(1, lookUp(activity, "level"));
        assertEquals(View.GONE, answer(activity, 1).getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, answer(activity, 1).getVisibility());
        assertEquals(View.GONE, answer(activity, 2).getVisibility());
        idle(2000);
        assertEquals(View.GONE, answer(activity, 4).getVisibility());
        assertFalse(answer(activity, 1).isEnabled());
        // In total this is 3000 + REVEAL ms after OK. Up to this point answer D stayed hidden and
        // A stayed disabled, so no answer can be clicked until all four are shown.
        idle(REVEAL - 3000);
        assertEquals(View.VISIBLE, answer(activity, 4).getVisibility());
        assertTrue(answer(activity, 4).isEnabled());
        assertTrue(text(activity, R.id.tvA).startsWith("A. "));
        assertLadder(activity, "Question 3: $300", "Question 2: $200", "Question 1: $100");
        // The clock reads 30 as the reveal ends and drops by one each second.
        assertEquals("30", text(activity, R.id.tvTime));
        idle(1000);
        assertEquals("29", text(activity, R.id.tvTime));
    }

    @Test
    public void readyDialogCancelLeavesTheGame() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        // Declining the ready dialog finishes the activity rather than starting a question.
        click(dialog(), R.id.btnHuyBo);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerAsksToConfirmAndCorrectOneMovesUp() {
        PlayActivity activity = play();
        int right = lookUp(activity, "correct");
        // correct runs from 1 to 4, so a value of 3 picks "C".
        String letter = "ABCD".substring(right - 1, right);
        answer(activity, right).performClick();
        assertEquals("Is " + letter + " your final answer?", text(dialog(), R.id.tvTitleBox));
        // ic_button_8 marks an answer waiting for confirmation, and cancelling puts back
        // ic_button_10.
        assertEquals(R.drawable.ic_button_8, background(answer(activity, right)));
        click(dialog(), R.id.btnHuyBo);
        assertEquals(R.drawable.ic_button_10, background(answer(activity, right)));

        answer(activity, right).performClick();
        click(dialog(), R.id.btnDongY);
        idle(1000);
        // One second after confirming, the right answer turns ic_button_9. At three seconds the
        // level rises and the answers hide again for the next reveal.
        assertEquals(R.drawable.ic_button_9, background(answer(activity, right)));
        idle(2000);
        assertEquals(2, lookUp(activity, "level"));
        assertLadder(activity, "Question 3: $300", "Question 2: $200", "Question 1: $100");
        assertEquals(View.GONE, answer(activity, 1).getVisibility());
    }

    @Test
    public void wrongAnswerMarksTheCorrectOneAndPaysTheCheckpoint() {
        // Each case gives the question reached and the prize a wrong answer there pays. The prize
        // is not the last answered question's amount: question 7 pays $1,000, while quitting at
        // question 4 pays $300.
        String[][] cases = {{"3", "$0"}, {"7", "$1,000"}, {"12", "$32,000"}};
        for (String[] c : cases) {
            PlayActivity activity = playTo(Integer.parseInt(c[0]));
            int right = lookUp(activity, "correct");
            // A wrong pick still shows the right answer in ic_button_9 before the end dialog
            // appears.
            answer(activity, wrong(activity)).performClick();
            click(dialog(), R.id.btnDongY);
            idle(1000);
            assertEquals(R.drawable.ic_button_9, background(answer(activity, right)));
            idle(2000);
            assertEndDialog(activity, c[1]);
        }
    }

    @Test
    public void clockRunningOutEndsTheGame() {
        PlayActivity activity = play();
        idle(29000);
        // The clock always shows two digits, and reaching 00 ends the game with $0 and disables
        // the answers.
        assertEquals("01", text(activity, R.id.tvTime));
        idle(1000);
        assertEndDialog(activity, "$0");
        assertEquals("00", text(activity, R.id.tvTime));
        assertFalse(answer(activity, 1).isEnabled());
    }

    @Test
    public void quitPaysTheLastAnsweredQuestion() {
        PlayActivity activity = playTo(4);
        quit(activity);
        // Quitting at question 4 pays question 3's $300, and OK on the end dialog finishes the
        // activity.
        assertEndDialog(activity, "$300");
        click(dialog(), R.id.btnOk);
        assertTrue(activity.isFinishing());

        activity = play();
        activity.onBackPressed();
        // Back asks for confirmation first, and cancelling lets the game go on.
        assertEquals(activity.getString(R.string.tv_dialog_thoat), text(dialog(), R.id.tvTitleBox));
        click(dialog(), R.id.btnHuyBo);
        choose(activity, lookUp(activity, "correct"));
        idle(REVEAL + 25000);
        // No timer of the first question is left to end the game.
        assertFalse(dialog().isShowing());
        // Quitting on question 2 pays question 1's $100.
        activity.onBackPressed();
        click(dialog(), R.id.btnDongY);
        assertEndDialog(activity, "$100");

        // Quitting before the next question shows leaves no question to come after the game.
        activity = play();
        String question = text(activity, R.id.tvCauHoi);
        answer(activity, lookUp(activity, "correct")).performClick();
        click(dialog(), R.id.btnDongY);
        quit(activity);
        click(dialog(), R.id.btnOk);
        // 3000 + REVEAL ms is as long as a confirmed answer takes to bring in and reveal the next
        // question.
        idle(3000 + REVEAL);
        assertEquals(question, text(activity, R.id.tvCauHoi));
    }

    @Test
    public void answeringQuestion15WinsTheMillion() {
        PlayActivity activity = playTo(15);
        // Question 15's row is at the top of the ladder at $1,000,000.
        assertLadder(activity, "Question 15: $1,000,000", "Question 14: $500,000", "Question 13: $250,000");
        choose(activity, lookUp(activity, "correct"));
        // Winning shows this toast but no end dialog, and quitting after it still pays the
        // million.
        assertEquals("You are victory!.", ShadowToast.getTextOfLatestToast());
        quit(activity);
        assertEndDialog(activity, "$1,000,000");
    }

    @Test
    public void secondGameReadsTheCopiedDatabase() {
        // Finishing one game does not stop a second activity from loading a question and moving up
        // after a correct answer.
        play().finish();
        PlayActivity activity = play();
        assertEquals(1, lookUp(activity, "level"));
        choose(activity, lookUp(activity, "correct"));
        assertEquals(2, lookUp(activity, "level"));
    }

    @Test
    public void pauseStopsTheClockAndResumeGoesOn() {
        Constrant.isAmThanh = false;
        PlayActivity activity = play();
        idle(5000);
        assertEquals("25", text(activity, R.id.tvTime));
        game.pause();
        idle(5000);
        assertEquals("25", text(activity, R.id.tvTime));
        // After resume, idle(0) runs what is due without a tick. The next tick comes a full second
        // later, so pausing keeps the seconds left.
        game.resume();
        idle(0);
        assertEquals("25", text(activity, R.id.tvTime));
        idle(1000);
        assertEquals("24", text(activity, R.id.tvTime));
    }
}
