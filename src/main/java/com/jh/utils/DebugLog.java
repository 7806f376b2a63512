/*
 * Writes debug messages to logcat under the single tag DBT-AD.
 */
package com.jh.utils;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "DBT-AD";

    public static void LogDByDebug(String msg) {
        Log.d(TAG, msg);
    }
}
