package com.pubmatic.sdk.video.player;

import android.view.Surface;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Interface represents the video player implementation that controls and support different
 * video playbacks.
 */
public interface VideoPlayer {

    /**
     * The surface on which the video will be displayed.
     *
     * @param surface to render the video.
     */
    void setSurface(@NonNull Surface surface);

    /**
     * To set the known video size.
     *
     * @param width  to the video.
     * @param height to the video.
     */
    void setVideoSize(int width, int height);

    /**
     * Implementation must provide the player's current position.
     *
     * @return current player position.
     */
    int getCurrentPosition();

    /**
     * To destroy underneath video player
     */
    void destroy();

    /**
     * Must seek on video player to desired video duration.
     *
     * @param milliSecond to seek the video.
     */
    void seekTo(int milliSecond);

    /***
     * Must return the actual video duration in milliseconds.
     *
     * @return duration of the media in ms
     */
    int getDuration();

    /**
     * Must add the listener that is notified on different video states.
     *
     * @param videoPlayerListener to get notified events related to play back.
     */
    void setPlayerListener(@NonNull VideoPlayerListener videoPlayerListener);

    /**
     * Pause the video playback on the underneath implementation.
     */
    void pause();

    /**
     * Start the video playback on the underneath player implementation.
     */
    void start();

    /**
     * To set the timeout for preparing the video player.
     *
     * @param timeout in milli seconds.
     */
    void setPrepareTimeout(int timeout);

    /**
     * To get the buffer position from the player.
     *
     * @return buffer position.
     */
    int getBufferPosition();

    /**
     * To set the Video Surface attached to the Video Player
     *
     * @param videoSurface to set for player.
     */
    void setVideoSurface(@NonNull final Surface videoSurface);

    /**
     * VideoPlayerListener must get notified for any state change of the video playback.
     */
    @MainThread
    interface VideoPlayerListener {
        /**
         * To notify whenever the progress update has been made
         *
         * @param milliSecond updated current position of the media.
         */
        void onProgressUpdate(int milliSecond);

        /**
         * To notify whenever the playback started.
         */
        void onStart();

        /**
         * To notify whenever the buffering happens
         *
         * @param milliSecond buffer position.
         */
        void onBufferUpdate(int milliSecond);

        /**
         * Whenever the video play back completed the completion notification must be fired.
         */
        void onCompletion();

        /**
         * In case of an error while playing the video, onError must be notified with specific error code and description.
         *
         * @param what        representing error code.
         * @param description of the error.
         */
        void onError(int what, @NonNull String description);

        /**
         * To notify that the video player has been stopped.
         */
        void onStopped();

        /**
         * Once the video player prepared for the start, progress and event update to be notified from it.
         */
        void onPrepared();

        /**
         * To notify that the playback has been paused.
         */
        void onPause();

        /**
         * To notify that the playback has been resumed.
         */
        void onResume();
    }
}
