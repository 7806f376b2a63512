/*
 * Checks that BasePlayerView measures the way a FrameLayout does. Exact specs are taken as given,
 * and AT_MOST specs wrap a child's fixed size. The anonymous subclass fills setVideoPlayerEvents
 * with an empty body, so no player is wired in.
 */
package com.pubmatic.sdk.video.player;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasePlayerViewTest {

    @Test
    public void measuresLikeFrameLayout() {
        BasePlayerView view = new BasePlayerView(RuntimeEnvironment.getApplication()) {
            @Override
            void setVideoPlayerEvents(POBVideoPlayer videoPlayer) {
            }
        };
        view.measure(makeMeasureSpec(200, EXACTLY), makeMeasureSpec(100, EXACTLY));
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());

        view.addView(new View(view.getContext()), new FrameLayout.LayoutParams(50, 30));
        // Within 200x100 AT_MOST bounds the 50x30 child fits, so the view shrinks to 50x30 instead
        // of filling the bounds.
        view.measure(makeMeasureSpec(200, AT_MOST), makeMeasureSpec(100, AT_MOST));
        assertEquals(50, view.getMeasuredWidth());
        assertEquals(30, view.getMeasuredHeight());
    }
}
