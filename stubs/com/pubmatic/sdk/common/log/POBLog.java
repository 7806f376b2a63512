package com.pubmatic.sdk.common.log;

import android.util.Log;

/**
 * Stand-in for PubMatic's logger: writes to the Android log.
 */
public class POBLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
