/*
 * Checks SimpleActivityDelegate through an activity that routes create, resume, pause, stop and
 * touch through it. Each route passes a callback that calls the super method and logs state. The
 * logs show that the delegate runs the callback first and then its own steps: keep-screen-on is
 * cleared after the pause callback and set after the resume callback. Stop stores the current
 * screen's class name in preferences, and the recreated activity sees the app as restored.
 */
package com.weltaria.common.act.v2.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.weltaria.common.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityDelegateTest {

    /** A game activity that hands its lifecycle and touches to a small delegate. */
    public static class DelegatedActivity extends Activity {
        /**
         * An empty anonymous subclass, so only the base delegate's behaviour is tested.
         */
        final SimpleActivityDelegate delegate = new SimpleActivityDelegate() { };
        final List<String> seen = new ArrayList<>();

        boolean screenOn() {
            return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        }

        @Override
        protected void onCreate(Bundle state) {
            // The logged isRestored value is read during super.onCreate inside the delegate.
            delegate.dispatchCreate(state, () -> { super.onCreate(state); seen.add("create restored=" + UserApp.curApp().isRestored()); return null; });
        }

        @Override
        protected void onResume() {
            // The log shows this callback runs within the same resume.
            delegate.setResumeCallback(() -> { super.onResume(); seen.add("resume on=" + screenOn()); return null; });
        }

        @Override
        protected void onPause() {
            delegate.setPauseCallback(() -> { super.onPause(); seen.add("pause on=" + screenOn()); return null; });
        }

        @Override
        protected void onStop() {
            // Nothing is logged on stop; the second test checks the preference it leaves behind.
            delegate.setStopCallback(() -> { super.onStop(); return null; });
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The callback's true is what dispatchTouchEvent returns, as the first test asserts.
            return delegate.dispatchTouchEvent(ev, () -> true);
        }
    }

    @Test
    public void delegateRunsCallbacksThenHelpers() {
        ActivityController<DelegatedActivity> controller = Robolectric.buildActivity(DelegatedActivity.class).setup();
        DelegatedActivity act = controller.get();
        // Drops the create and resume entries from setup, so only the pause and resume that follow
        // are compared.
        act.seen.clear();
        controller.pause();
        assertFalse(act.screenOn());
        controller.resume();
        assertTrue(act.screenOn());
        // "on=true" at pause and "on=false" at resume show each callback runs before the delegate
        // changes the flag.
        assertEquals(Arrays.asList("pause on=true", "resume on=false"), act.seen);

        assertTrue(act.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // finishAct finishes the activity it belongs to.
        act.delegate.finishAct();
        assertTrue(act.isFinishing());
    }

    @Test
    public void stopSavesAppInfoAndRecreationRestoresIt() {
        ActivityController<DelegatedActivity> controller = Robolectric.buildActivity(DelegatedActivity.class).setup();
        assertEquals("create restored=false", controller.get().seen.get(0));
        // Recreation stops the old instance, which writes cur_screen, and then creates a new one
        // whose own log starts with restored=true.
        controller.recreate();
        assertEquals(DelegatedActivity.class.getName(), UserApp.curApp()
                .getSharedPreferences("user_app_info", Context.MODE_PRIVATE).getString("cur_screen", ""));
        assertEquals("create restored=true", controller.get().seen.get(0));
    }
}
