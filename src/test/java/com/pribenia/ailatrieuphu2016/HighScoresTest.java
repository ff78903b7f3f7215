/*
 * Checks that ending a game saves a high score and that the home screen lists the saved scores.
 * Games are played with AppTest's helpers and quit through btnThoat, which leaves the end dialog
 * open. Scores are then read straight from students.db through StudentOperations. The tests expect
 * the name field only from level 3 up, a default name when the field is left empty, and the list
 * sorted by prize with the highest first.
 */
package com.pribenia.ailatrieuphu2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pribenia.ailatrieuphu2016.databases.Student;
import com.pribenia.ailatrieuphu2016.databases.StudentOperations;
import com.velrira.Millionaire.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class HighScoresTest extends AppTest {

    /**
     * Opens a StudentOperations on the test application. Callers read from it and never close it.
     */
    static StudentOperations scores() {
        StudentOperations scores = new StudentOperations(RuntimeEnvironment.getApplication());
        scores.open();
        return scores;
    }

    /** Quits a game at the given level; the end dialog is left open. */
    Dialog endAt(int level) {
        // Quitting gives the prize won so far: level 3 is expected to save 200 and level 4 to save
        // 300.
        quit(playTo(level));
        return dialog();
    }

    @Test
    public void endFromLevel3SavesTheNameAndPrize() {
        Dialog end = endAt(3);
        EditText name = end.findViewById(R.id.edtName);
        assertEquals(View.VISIBLE, name.getVisibility());
        name.setText("Lan");
        click(end, R.id.btnOk);
        // The second game leaves the name empty, so its score should be saved as No Name.
        click(endAt(4), R.id.btnOk);

        ArrayList<Student> saved = scores().getAllStudents();
        assertEquals(2, saved.size());
        assertEquals("Lan", saved.get(0).getName());
        assertEquals(200, saved.get(0).getMoney());
        assertEquals("No Name", saved.get(1).getName());
        assertEquals(300, saved.get(1).getMoney());
    }

    @Test
    public void endBeforeLevel3SavesNothing() {
        Dialog end = endAt(2);
        assertEquals(View.GONE, end.findViewById(R.id.edtName).getVisibility());
        click(end, R.id.btnOk);
        assertTrue(scores().getAllStudents().isEmpty());
    }

    @Test
    public void highScoresListEveryScoreHighestFirst() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnDiemCao).performClick();
        // No score is saved yet, so the list has no rows.
        assertEquals(0, ((ListView) dialog().findViewById(R.id.lvDiemCao)).getAdapter().getCount());
        click(dialog(), R.id.imgClose);

        StudentOperations scores = scores();
        // Inserted out of prize order, so the check below proves the list is sorted by prize and
        // not by insertion.
        scores.addStudent("Ann", "300");
        scores.addStudent("Bob", "32000");
        scores.addStudent("Cid", "1000");
        home.findViewById(R.id.btnDiemCao).performClick();
        Dialog list = dialog();
        ListView rows = list.findViewById(R.id.lvDiemCao);
        String[] expected = {"Bob $32,000", "Cid $1,000", "Ann $300"};
        for (int i = 0; i < expected.length; i++) {
            // Each row is built straight from the adapter with no view to reuse, so every one goes
            // through inflation and binding.
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(expected[i], ((android.widget.TextView) row.findViewById(R.id.txtSTT)).getText()
                    + " " + ((android.widget.TextView) row.findViewById(R.id.txtTien)).getText());
        }
        // The close icon has to dismiss the dialog.
        click(list, R.id.imgClose);
        assertFalse(list.isShowing());
    }
}
