/*
 * Stores and reads high scores in a separate students.db, through an anonymous SQLiteOpenHelper
 * that creates the students table on the first open. Call open before addStudent or
 * getAllStudents, because both use the database field that open sets. Each score is one inserted
 * row. Scores are read back in table order, with no sorting.
 */
package com.pribenia.ailatrieuphu2016.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The high scores, kept in a database of their own: DB_Anh.db is copied only while it is
 * missing, so nothing may create it first.
 */
public class StudentOperations {
    private static final String TABLE = "students";
    /**
     * Built in the constructor. Nothing touches the disk until open runs.
     */
    private final SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;

    public StudentOperations(Context context) {
        // Version 1 with an empty onUpgrade, so the table from onCreate is the only schema.
        dbHelper = new SQLiteOpenHelper(context, "students.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT gives each row a new _id, so the same name and prize can be saved
                // any number of times.
                db.execSQL("CREATE TABLE " + TABLE
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, money INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        // Opens or creates students.db. The first call runs onCreate.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    // money is the prize as PlayActivity keeps it, such as "32000"
    public Student addStudent(String name, String money) {
        Student student = new Student();
        student.setName(name);
        // parseInt throws NumberFormatException on text that is not a plain integer, such as
        // "32,000", and it does so before anything is written.
        student.setMoney(Integer.parseInt(money));
        ContentValues values = new ContentValues();
        values.put("name", student.getName());
        values.put("money", student.getMoney());
        // insert reports a failure by returning -1, and the Student is returned either way.
        database.insert(TABLE, null, values);
        return student;
    }

    public ArrayList<Student> getAllStudents() {
        ArrayList<Student> students = new ArrayList<Student>();
        // With no ORDER BY, rows come back in whatever order SQLite returns them, and ranking is
        // left to the caller.
        Cursor cursor = database.query(TABLE, new String[]{"name", "money"}, null, null, null,
                null, null);
        while (cursor.moveToNext()) {
            Student student = new Student();
            student.setName(cursor.getString(0));
            student.setMoney(cursor.getInt(1));
            students.add(student);
        }
        cursor.close();
        return students;
    }
}
