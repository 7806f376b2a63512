package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's logger (SafeDK is an outside SDK that no registry serves).
 */
public class Logger {

    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
