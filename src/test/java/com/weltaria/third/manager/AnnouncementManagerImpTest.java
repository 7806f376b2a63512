/*
 * Checks that initInGameFirstSceneLoadEnd at once shows a dialog on the given activity, whose
 * platform message view holds the announcement string. The manager returns nothing, so the test
 * reaches the dialog through ShadowDialog.getLatestDialog.
 */
package com.weltaria.third.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.weltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementManagerImpTest {

    @Test
    public void firstSceneShowsTheAnnouncement() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        new AnnouncementManagerImp().initInGameFirstSceneLoadEnd(act);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(act.getString(R.string.announcement), message.getText().toString());
    }
}
