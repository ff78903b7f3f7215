package com.pribenia.ailatrieuphu2016.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pribenia.ailatrieuphu2016.model.Question;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the question database DB_Anh.db that PlayActivity copies from the assets. Each row of
 * its table question holds a level (1 to 15), the question, four answers and the number of the
 * correct one (1 to 4).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "DB_Anh.db";
    /**
     * The folder of DB_Anh.db with its trailing separator, where PlayActivity copies the file.
     */
    public static String DB_PATH;

    public DatabaseHelper(Context context) {
        // The bundled file is at version 1, so opening the copy calls neither onCreate nor
        // onUpgrade; the empty file opened before the copy needs no tables.
        super(context, DBNAME, null, 1);
        DB_PATH = context.getDatabasePath(DBNAME).getParent() + File.separator;
        // No write-ahead log: an empty database opened before the copy must leave no log that
        // would later be written over the copied file.
        setWriteAheadLoggingEnabled(false);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Question> getListQuestion(int level) {
        // A connection opened before the copy still reads the empty file, so read through a new
        // one.
        close();
        List<Question> list = new ArrayList<Question>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT question, answer_a, answer_b, answer_c, answer_d, correct FROM question WHERE level = ?",
                new String[]{String.valueOf(level)});
        while (cursor.moveToNext()) {
            list.add(new Question(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
        }
        cursor.close();
        close();
        return list;
    }
}
