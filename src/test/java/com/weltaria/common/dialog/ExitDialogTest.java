/*
 * Checks ExitDialog under xhdpi. After show its window must be 560x400 pixels. The yes button runs
 * the positive listener and the no button dismisses the dialog, while the lifecycle listener hears
 * start and then stop. Without a positive listener, the yes button has no click handler at all.
 */
package com.weltaria.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.WindowManager;

import com.weltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ExitDialogTest {

    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void yesRunsThePositiveListenerAndNoCancels() {
        List<String> heard = new ArrayList<>();
        ExitDialog dialog = new ExitDialog(act, 0);
        dialog.setPositiveListener(v -> heard.add("yes"));
        dialog.setLifecycleListener(new ExitDialogListener() {
            public void onStart() { heard.add("start"); }
            public void onStop() { heard.add("stop"); }
        });
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(560, params.width);
        assertEquals(400, params.height);

        dialog.findViewById(R.id.com_exit_submityes_btn).performClick();
        // Only one stop is heard, and it comes after yes, so the no click closes the dialog.
        dialog.findViewById(R.id.com_exit_submitno_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("start", "yes", "stop"), heard);
    }

    @Test
    public void withoutPositiveListenerYesHasNoHandler() {
        ExitDialog dialog = new ExitDialog(act, 0);
        dialog.show();
        // No listener set means no click listener at all, not a default one.
        assertFalse(dialog.findViewById(R.id.com_exit_submityes_btn).hasOnClickListeners());
    }
}
