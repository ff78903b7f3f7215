/*
 * Holds static state shared across the app: two Boolean flags that start true, one that starts
 * false, an int starting at 0, the SUBID string, two ADMOB strings and a Student list. Any class
 * can change these values, and the changes last only while the process lives.
 */
package com.pribenia.ailatrieuphu2016.until;

import com.pribenia.ailatrieuphu2016.databases.Student;

import java.util.ArrayList;
import java.util.List;

public class Constrant {
    public static String SUBID = "";
    public static Boolean isNhacNen=true, isAmThanh=true;
    public static Boolean isCheckResume=false;
    public static int widthQuanCo=0;
    public static String ADMOB_BOTTOM="ca-app-pub-0000000000000000/0000000000";
    public static String ADMOB_FULL="ca-app-pub-0000000000000000/0000000000";
    public static List<Student> lststudents=new ArrayList<>();
}
