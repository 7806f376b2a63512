/*
 * Runs the app's start sequence under Robolectric and prints what happens instead of asserting.
 * launch() opens the activity named by the package's launch intent, then the activity that one
 * started, and sends a touch to the second. open() instantiates the class named in an intent's
 * component, takes it through setup and prints the first view inside its content frame with that
 * view's size.
 */
package coloring.draw.drawing.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a player does, in Robolectric: `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        // The launch intent names the activity the manifest declares as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = open(launch);
        // This is the intent the launcher activity started during its setup.
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("[start] " + start.getClass().getSimpleName() + " finishing=" + start.isFinishing()
                + ", started " + next.getComponent().getShortClassName());
        Activity game = open(next);
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0);
        // dispatchTouchEvent returns whether any handler consumed the down event.
        System.out.println("[touch] handled=" + game.dispatchTouchEvent(touch));
    }

    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity act = Robolectric.buildActivity(cls, intent).setup().get();
        // The first child of the content frame is the view given to setContentView, or null when
        // none was set.
        View content = ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("[screen] " + cls.getSimpleName() + " shows "
                + (content == null ? "nothing" : content.getClass().getSimpleName() + " "
                + content.getWidth() + "x" + content.getHeight()));
        return act;
    }
}
