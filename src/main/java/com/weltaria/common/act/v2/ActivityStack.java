/*
 * UserApp registers these lifecycle callbacks: creation appends an activity to a list, destruction
 * removes it, and resume and pause track which activity is in front. getCurrentActivity combines
 * the two records to find the activity code should use. Android calls these callbacks on the main
 * thread.
 */
package com.weltaria.common.act.v2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities, so that code without an activity reference can reach the
 * current one.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Kept in creation order, oldest first, so the last element is the newest activity still
     * alive.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Cleared on pause and destroy, so it is null while no activity is in front, e.g. between one
     * activity's pause and the next one's resume.
     */
    private Activity resumed;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The resumed activity, else the newest created one, else null.
     */
    public Activity getCurrentActivity() {
        // The contains check keeps a resumed activity that has already left the list from being
        // returned.
        if (resumed != null && activities.contains(resumed)) {
            return resumed;
        }
        // Falls back to the newest created activity, which may be paused or stopped; returns null
        // when no activity exists.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
