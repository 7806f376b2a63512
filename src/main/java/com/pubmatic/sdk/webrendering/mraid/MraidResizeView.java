/*
 * Hosts a WebView in a box of a given size and offset, laid over the whole of a root container,
 * with a close button in the box's top right corner. attach builds the layout and inserts it
 * behind the root's other children, and show then brings it to the front and starts watching
 * layout passes. The close button, a back press in the web view and an orientation change all end
 * the same way: removeResizeViews takes the views apart, then the ResizeCloseListener is told
 * which web view closed. updateResizeLayout moves or resizes the box while it is shown.
 */
package com.pubmatic.sdk.webrendering.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;

/**
 * RelativeLayout to show resized WebView on the host screen.
 */
class MraidResizeView extends RelativeLayout implements View.OnTouchListener {

    @Nullable
    private RelativeLayout resizeLayout;

    @Nullable
    private ImageView closeButton;

    @NonNull
    private Context context;

    @Nullable
    private ResizeCloseListener closeListener;

    @Nullable
    private ViewGroup parentContainer;

    @Nullable
    private com.pubmatic.sdk.webrendering.ui.POBWebView webViewContainer;

    /**
     * Device orientation recorded when attach ran; the layout listener compares each new reading
     * against it.
     */
    private int currentOrientation;
    /**
     * Starts true; once stopOrientationListening clears it, orientation changes no longer close
     * the view, and nothing here sets it back.
     */
    private boolean listenForOrientation = true;

    MraidResizeView(@NonNull final Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must run before show, which relies on parentContainer and on the listeners wired up here.
     * The stored context is replaced with the web view's own.
     */
    void attach(@NonNull final ViewGroup rootView,
                @NonNull final com.pubmatic.sdk.webrendering.ui.POBWebView container,
                final int w,
                final int h,
                final int x,
                final int y,
                @Nullable final ResizeCloseListener closeListener) {
        this.webViewContainer = container;
        this.context = container.getContext();
        this.parentContainer = rootView;
        this.closeListener = closeListener;
        setupViews(container, w, h, x, y);
        // Read after the views are added, giving the baseline orientation for the layout listener.
        this.currentOrientation = com.pubmatic.sdk.common.utility.POBUtils.getDeviceOrientation(context);
    }

    void show() {
        if (null != parentContainer) {
            parentContainer.bringChildToFront(this);
            parentContainer.requestFocus();
        }
        // From here on, every global layout pass checks whether the orientation has changed.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Nullable
    ImageView getCloseButton() {
        return closeButton;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews(@NonNull final WebView webView,
                            final int w,
                            final int h,
                            final int x,
                            final int y) {
        // Close button
        closeButton = com.pubmatic.sdk.webrendering.POBUIUtil.createCloseButton(getContext());
        int buttonSize = LayoutParams.WRAP_CONTENT;
        LayoutParams buttonParams = new LayoutParams(buttonSize, buttonSize);
        // Pins the close button to the right edge; with no vertical rule it sits at the top of the
        // box.
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The views are taken apart before the listener runs, so the listener receives a
                // web view that no longer sits in the box.
                removeResizeViews();
                if (null != closeListener) {
                    closeListener.onClose(webView);
                }
            }
        });

        // Resize Layout
        resizeLayout = new RelativeLayout(context);
        LayoutParams params = new LayoutParams(w, h);
        // Left and top margins place the box at x, y inside this full-screen layout; for example
        // x=50, y=100 puts its corner 50 px right and 100 px down.
        params.setMargins(x, y, Integer.MIN_VALUE, Integer.MIN_VALUE);

        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The web view fills the box and is added first, so the close button added after it is
        // drawn on top.
        resizeLayout.addView(webView, webViewParams);
        resizeLayout.addView(closeButton, buttonParams);
        addView(resizeLayout, params);

        setBackPressEnabled(true);
        setOnTouchListener(this);

        LayoutParams mainLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (null != parentContainer) {
            // Index 0 puts this layout behind the root's other children until show brings it
            // forward.
            parentContainer.addView(this, 0, mainLayoutParams);
        }
    }

    /**
     * Passing false removes the hook, so back presses in the web view no longer close the resized
     * view.
     */
    void setBackPressEnabled(boolean isEnabled) {
        if (null != webViewContainer) {
            webViewContainer.setWebViewBackPress(isEnabled ? backPressListener : null);
        }
    }

    /**
     * Uses the same placement rule as setupViews: the new width and height size the box and x, y
     * become its left and top margins. Does nothing before attach.
     */
    void updateResizeLayout(final int w, final int h, final int x, final int y) {
        if (null != resizeLayout) {
            LayoutParams resizeLayoutParams = new LayoutParams(w, h);
            resizeLayoutParams.setMargins(x, y, Integer.MIN_VALUE, Integer.MIN_VALUE);
            updateViewLayout(resizeLayout, resizeLayoutParams);
        }
    }

    void stopOrientationListening() {
        this.listenForOrientation = false;
    }

    /**
     * Detaches the close button and web view from the box, stops the orientation check, unhooks
     * back press, then empties this layout, leaving the web view free to be placed in another
     * parent.
     */
    public void removeResizeViews() {
        if (null != resizeLayout && null != webViewContainer) {
            resizeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            resizeLayout.removeView(closeButton);
            resizeLayout.removeView(webViewContainer);
            webViewContainer.setWebViewBackPress(null);
        }
        setOnTouchListener(null);
        removeAllViews();
    }

    /**
     * Example: attach records portrait; the user rotates, the next layout pass reads landscape,
     * the two values differ, so the view closes itself unless listening was stopped.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Check to see if the orientation has changed, and if so, close the resize view.
            int changedOrientation = com.pubmatic.sdk.common.utility.POBUtils.getDeviceOrientation(context);
            POBLog.debug("PMResizeView", "currentOrientation :" + currentOrientation + ", changedOrientation:" + changedOrientation);

            if (changedOrientation != currentOrientation && listenForOrientation) {
                removeResizeViews();
                if (null != closeListener && null != webViewContainer) {
                    closeListener.onClose(webViewContainer);
                }
            }
        }
    };

    /**
     * Installed on the web view only while back press is enabled; it closes the view the same way
     * the close button does.
     */
    private final com.pubmatic.sdk.webrendering.ui.POBWebView.WebViewBackPress backPressListener = new com.pubmatic.sdk.webrendering.ui.POBWebView.WebViewBackPress() {
        @Override
        public void onBackPress() {
            removeResizeViews();
            if (null != closeListener && null != webViewContainer) {
                closeListener.onClose(webViewContainer);
            }
        }
    };

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        boolean onlyResizeViewGroup = false;

        if (onlyResizeViewGroup) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Attached to this full-screen layout, so a touch reaching it outside the box arrives here
     * with a view that is not a POBWebView, and returning true consumes it instead of passing it
     * to what lies beneath.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // When resizing, touches outside of the webview are not available.
        boolean touchWasOnWebView = view instanceof com.pubmatic.sdk.webrendering.ui.POBWebView;
        return !touchWasOnWebView;
    }

    /**
     * Receives the closed web view, after the resize views have already been removed.
     */
    interface ResizeCloseListener {
        void onClose(WebView webView);
    }

}
