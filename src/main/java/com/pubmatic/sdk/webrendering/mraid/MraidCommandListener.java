/*
 * Declares the callbacks through which MRAID commands such as show, close, expand, resize, open,
 * media playback and orientation changes reach an implementation; most also carry a boolean flag
 * with their arguments.
 */
package com.pubmatic.sdk.webrendering.mraid;

import org.json.JSONObject;

interface MraidCommandListener {

    void show();

    void close();

    void expand(String url, boolean shouldUseCustomClose);

    void resize(int width, int height, int offsetX, int offsetY, boolean allowOffscreen, final boolean shouldHandleFromJavascript);

    void createCalendarEvent(JSONObject parameters, boolean shouldHandleFromJavascript);

    void playAudio(String url, boolean shouldHandleFromJavascript);

    void playVideo(String url, boolean shouldHandleFromJavascript);

    void loadUrl(String url, boolean shouldHandleFromJavascript);

    void open(String url, boolean shouldUseCustomClose);

    void setOrientation(boolean allowOrientationChange, String orientation, boolean shouldHandleFromJavascript);

    /**
     * Unlike the other callbacks this returns a boolean, so the implementation can report a result
     * to the caller.
     */
    boolean handleBackPress(boolean shouldUseCustomClose);
}
