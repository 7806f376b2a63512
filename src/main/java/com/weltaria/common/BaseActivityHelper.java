package com.weltaria.common;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the game's screen on while its activity is in front.
 */
public class BaseActivityHelper {

    /**
     * Sets the flag at once, so the screen stays on even before the first resume.
     */
    public void init(Activity activity) {
        onResume(activity);
    }

    public static void onResume(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Clearing the flag lets the screen time out while the game is not in front.
     */
    public static void onPause(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
