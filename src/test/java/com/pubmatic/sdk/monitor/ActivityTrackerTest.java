/*
 * Checks that ActivityTracker follows the activity that last resumed, forgets it when that
 * activity is destroyed, and reports pauses, resumes and destroys to one attached listener until
 * detach. A destroy is reported only when no activity has resumed since the previous destroy.
 * Robolectric controllers drive the activities, and the listener's ordered log is compared whole
 * at the end.
 */
package com.pubmatic.sdk.monitor;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /**
     * Listener calls in arrival order, each labelled by which activity it came from.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void followsResumedActivityAndTellsListener() {
        ActivityTracker tracker = new ActivityTracker(RuntimeEnvironment.getApplication());
        ActivityController<Activity> early = Robolectric.buildActivity(Activity.class).setup();
        // early has already resumed during setup, yet no current activity is reported, and that
        // resume never reaches the log.
        assertNull(tracker.getCurrentActivity());

        tracker.attachListener(new ActivityTracker.ActivityListener() {
            public void onActivityDestroyedUnresumed(Activity a) { events.add("destroyed " + name(a)); }
            public void onActivityPaused(Activity a) { events.add("paused " + name(a)); }
            public void onActivityResumed(Activity a) { events.add("resumed " + name(a)); }

            // Labels the first activity "early" and every other activity "other".
            String name(Activity a) { return a == early.get() ? "early" : "other"; }
        });
        // Gives the first two log entries and makes early the current activity.
        early.pause().resume();
        assertSame(early.get(), tracker.getCurrentActivity());

        // A resume of any activity since the last destroy silences the unresumed report.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).create();
        other.destroy();
        // Destroying an activity that never resumed leaves the current one unchanged.
        assertSame(early.get(), tracker.getCurrentActivity());
        early.pause().stop().destroy();
        // Destroying the current activity clears it; this destroy is logged because nothing
        // resumed after other's destroy.
        assertNull(tracker.getCurrentActivity());
        // A second destroy with no resume in between is reported, as "destroyed other".
        Robolectric.buildActivity(Activity.class).create().destroy();

        tracker.detach();
        // After detach, a new resume neither becomes current nor reaches the log, and this pause
        // is not logged either.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertNull(tracker.getCurrentActivity());
        assertEquals(List.of("paused early", "resumed early", "paused early",
                "destroyed early", "destroyed other"), events);
    }
}
