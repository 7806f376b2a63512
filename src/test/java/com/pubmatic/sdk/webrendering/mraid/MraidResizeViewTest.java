/*
 * Checks MraidResizeView. It lays a resized frame holding a POBWebView over a root container, and
 * closes it on the close button, on a back key, or when a global layout sees a changed
 * orientation. Each close hands the web view once to the listener given to attach. The open helper
 * attaches with size 100x50 at offset 10,20 and then shows.
 */
package com.pubmatic.sdk.webrendering.mraid;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pubmatic.sdk.webrendering.ui.POBWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MraidResizeViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);
    private final List<WebView> closed = new ArrayList<>();

    {
        // Runs after the field initializers, so root already exists when it becomes the content
        // view.
        activity.setContentView(root);
    }

    private MraidResizeView open(POBWebView web) {
        MraidResizeView view = new MraidResizeView(activity);
        // Every close appends the web view to closed, so the list shows which views closed and how
        // often.
        view.attach(root, web, 100, 50, 10, 20, closed::add);
        view.show();
        return view;
    }

    @Test
    public void showsResizedWebViewAndClosesOnButton() {
        // A sibling placed first shows that the resize view is added as the topmost child.
        root.addView(new FrameLayout(activity));
        POBWebView web = new POBWebView(activity);
        MraidResizeView view = open(web);
        assertSame(view, root.getChildAt(root.getChildCount() - 1));
        // The web view's parent holds RelativeLayout params that carry the requested size and
        // margins.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((ViewGroup) web.getParent()).getLayoutParams();
        assertEquals(100, lp.width);
        assertEquals(50, lp.height);
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);
        // The close button shares the web view's parent, so it sits in the resized frame.
        assertSame(web.getParent(), view.getCloseButton().getParent());

        view.getCloseButton().performClick();
        assertEquals(List.of(web), closed);
        // Closing detaches the web view and empties the resize view.
        assertNull(web.getParent());
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void closesOnBackOnceAndOnOrientationChangeUnlessStopped() {
        POBWebView web = new POBWebView(activity);
        open(web);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A second back key adds nothing, so close is reported once.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(List.of(web), closed);

        POBWebView turned = new POBWebView(activity);
        MraidResizeView view = open(turned);
        POBWebView stopped = new POBWebView(activity);
        open(stopped).stopOrientationListening();
        // With the orientation unchanged, a global layout closes nothing.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, closed.size());
        activity.getResources().getConfiguration().orientation = ORIENTATION_LANDSCAPE;
        // Turning to landscape closes turned. stopped stays attached because it stopped listening,
        // and web, already closed, is not reported again.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(List.of(web, turned), closed);
        assertNull(turned.getParent());
        assertNotNull(stopped.getParent());
    }
}
