/*
 * Shows the announcement string resource in a dialog whose OK button only dismisses it.
 */
package com.weltaria.common.announcement;

import android.app.AlertDialog;
import android.content.Context;

import com.weltaria.common.R;

/**
 * Shows the game's announcement over the activity whose first scene has loaded.
 */
public class AnnouncementUtil {

    private static final AnnouncementUtil INSTANCE = new AnnouncementUtil();

    public static AnnouncementUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The context must be an Activity, because an AlertDialog needs a window token and show()
     * throws without one.
     */
    public void initInGameFirstSceneLoadEnd(Context activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.announcement)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
