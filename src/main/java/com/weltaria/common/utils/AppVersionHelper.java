/*
 * Reads this app's own version code from PackageManager through one shared instance.
 */
package com.weltaria.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionHelper {

    private static final AppVersionHelper INSTANCE = new AppVersionHelper();

    public static AppVersionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The installed version code, 0 if the package cannot be read.
     */
    public int getVersionCode(Context context) {
        try {
            // The lookup uses this app's own package name; the catch turns a failed lookup into 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
