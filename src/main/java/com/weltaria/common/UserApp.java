/*
 * Application subclass that stores itself in a static field in onCreate, so curApp() returns null
 * before then, and registers ActivityStack for activity tracking. It also holds the restored flag
 * that UserAppHelper sets, and offers static helpers to start an activity and to read the package
 * name.
 */
package com.weltaria.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weltaria.common.act.v2.ActivityStack;

/**
 * The game's application object: reachable from anywhere through curApp() once it is created.
 */
public class UserApp extends Application {

    private static UserApp curApp;

    private boolean restored = false;

    public static UserApp curApp() {
        return curApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate, before any activity exists, so ActivityStack sees every
        // activity's creation.
        curApp = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    /**
     * True once the saved app info was restored in this process.
     */
    public boolean isRestored() {
        return restored;
    }

    void setRestored(boolean restored) {
        this.restored = restored;
    }

    /**
     * Starts `to` from `from` with the extras when given; with finishFrom, the caller is finished
     * right after the start request.
     */
    public static void startActivity(Activity from, Class<?> to, boolean finishFrom, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
        if (finishFrom) {
            from.finish();
        }
    }

    public static String getAppPkgName(Context context) {
        return context.getPackageName();
    }
}
