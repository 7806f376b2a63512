/*
 * Records the class name of the last activity it is told has resumed. saveAppInfo writes that name
 * to private SharedPreferences, and restoreAppInfo reads it back after a process restart and marks
 * UserApp as restored. Both go through UserApp.curApp(), so they must run after the application's
 * onCreate.
 */
package com.weltaria.common;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the app's current screen and saves it across process death.
 */
public class UserAppHelper {

    private static final UserAppHelper INSTANCE = new UserAppHelper();

    private static final String PREFS = "user_app_info";
    private static final String KEY_SCREEN = "cur_screen";

    private String curScreen = "";

    public static UserAppHelper getInstance() {
        return INSTANCE;
    }

    public void onResume(Activity activity) {
        curScreen = activity.getClass().getName();
    }

    public void saveAppInfo() {
        // apply() writes asynchronously, so the value may not be on disk yet when this returns.
        UserApp.curApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SCREEN, curScreen).apply();
    }

    public void restoreAppInfo() {
        UserApp app = UserApp.curApp();
        curScreen = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SCREEN, "");
        // Set even when nothing was saved, in which case curScreen becomes "".
        app.setRestored(true);
    }
}
