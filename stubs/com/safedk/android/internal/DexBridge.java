package com.safedk.android.internal;

import android.app.Application;

import com.safedk.android.utils.Logger;

/**
 * Stand-in for SafeDK's start hook: it logs the application that is being created.
 */
public class DexBridge {

    public static void appClassOnCreateBefore(Application application) {
        Logger.d("appClassOnCreateBefore " + application.getClass().getName());
    }
}
