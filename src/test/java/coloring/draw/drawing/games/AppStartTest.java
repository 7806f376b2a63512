/*
 * Checks the game's start path: the application object is GameApp and is what UserApp.curApp()
 * returns, StartAct opens GameAct and finishes itself, and a later initFail call opens nothing.
 * The second test sends a down event through GameAct and checks that it reaches both the game view
 * and the log entry written for the touch.
 */
package coloring.draw.drawing.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.weltaria.common.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startActOpensGameActAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApp);
        // UserApp.curApp() returns this same instance, so it is non-null by the time an activity
        // is created.
        assertSame(app, UserApp.curApp());

        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // what initFail starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameAct.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The launcher is finishing now: initFail must not open the game again.
        start.initFail();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void touchReachesDetectTouchUtilsThenGameView() {
        GameAct game = Robolectric.buildActivity(GameAct.class).setup().get();
        View gameView = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        List<Integer> seen = new ArrayList<>();
        // The listener returns the result of add, which is true, so it consumes the event it
        // records.
        gameView.setOnTouchListener((v, e) -> seen.add(e.getAction()));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0);

        // Clearing the log first leaves only entries written during this dispatch.
        ShadowLog.clear();
        game.dispatchTouchEvent(down);

        // Exactly one event, the down, reaches the game view.
        assertEquals(1, seen.size());
        // The checked entry's message starts with the touch text and the action name.
        assertTrue(ShadowLog.getLogsForTag("SafeDK").stream()
                .anyMatch(l -> l.msg.startsWith("activityOnTouch org.coco2dx ACTION_DOWN")));
    }
}
