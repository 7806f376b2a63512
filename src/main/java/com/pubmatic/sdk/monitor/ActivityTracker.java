/*
 * Tracks the most recently resumed activity through a weak reference and forwards resume, pause
 * and destroy-without-resume events to one listener. attachListener registers the tracker with the
 * Application, so no callbacks arrive before it is called. detach unregisters the tracker and
 * drops the reference but keeps the listener. A single resumed flag is set on every resume and
 * cleared on every destroy, and it decides whether a destroy is reported as unresumed.
 */
package com.pubmatic.sdk.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    interface ActivityListener {

        void onActivityDestroyedUnresumed(@NonNull Activity activity);

        void onActivityPaused(@NonNull Activity activity);

        void onActivityResumed(@NonNull Activity activity);
    }

    private Application application;

    @Nullable
    private ActivityListener listener;

    @Nullable
    public WeakReference<Activity> currentActivity;

    private boolean resumed = false;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    public void attachListener(@NonNull ActivityListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(this);
    }

    public @Nullable Activity getCurrentActivity() {
        // Returns null when no activity has resumed yet, after detach, or once the activity has
        // been garbage collected.
        return currentActivity != null ? currentActivity.get() : null;
    }

    public void detach() {
        application.unregisterActivityLifecycleCallbacks(this);
        currentActivity = null;
    }

    // region Implementation of ActivityLifecycleCallbacks interface

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Each resume replaces the reference, so it follows the latest resumed activity.
        currentActivity = new WeakReference<>(activity);

        if (listener != null) {
            listener.onActivityResumed(activity);
        }

        resumed = true;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (listener != null) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Destroying the tracked activity clears it; any destroyed activity resets the flag, so the flag
     * covers resumes since the last destroy of any activity, not per activity.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

        // Notify only when the activity was destroyed without having been resumed
        if (!resumed && listener != null) {
            listener.onActivityDestroyedUnresumed(activity);
        }

        // The check compares identity, so destroying some other activity leaves the tracked
        // reference in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
            currentActivity = null;
        }

        resumed = false;
    }

    //endregion
}
