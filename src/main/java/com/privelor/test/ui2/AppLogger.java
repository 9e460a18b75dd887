/*
 * Writes info-level logcat lines under one tag and prefixes each message with its category in
 * brackets.
 */
package com.privelor.test.ui2;

import android.util.Log;

public class AppLogger
{
    protected static String TAG = "auratest";
    public static long launchCount = 0L;

    public static void log(String text,String category)
    {
        Log.i(TAG,"["+category+"] "+text);
    }
}
