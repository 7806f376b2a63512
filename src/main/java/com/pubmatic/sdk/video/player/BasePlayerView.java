package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Base class for player view implementation that also extends {@link FrameLayout} to add view to provided container.
 * Default implementation to provide view doesn't consider provided height and wight for player view,
 * it is upto subclass to implement size of the player view.
 * The player view creation logic is dependent on subclass.
 */
abstract public class BasePlayerView extends FrameLayout implements PlayerController.PlayerListener {

    public BasePlayerView(@NonNull Context context) {
        super(context);
    }

    /**
     * All PlayerListener callbacks are no-ops here, so subclasses override only the ones they
     * need.
     */
    @Override
    public void setPlayerListener(@NonNull PlayerController playerListener) {
        // Empty body
    }

    @Override
    public void onPlayerReady() {
        // Empty body
    }

    @Override
    public void onPlayerError(int errorCode, @NonNull String errorMessage) {
        // Empty body
    }

    @Override
    public void onPlayerStateChanged(int state) {
        // Empty body
    }

    /**
     * This method needs to be overridden to process the measurement based on the implementation.
     * @param widthMeasureSpec   horizontal space requirements as imposed by the parent spec.
     * @param heightMeasureSpec  vertical space requirements as imposed by the parent spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Below KitKat the view measures as 0x0 and takes no space in its container. From KitKat
        // on, FrameLayout measures it normally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Internal method to configure the interested observers for overlay of player view.
     *
     * @param videoPlayer instance of {@link POBVideoPlayer} to attach listener for
     *                    events.
     */
    abstract void setVideoPlayerEvents(@NonNull POBVideoPlayer videoPlayer);
}
