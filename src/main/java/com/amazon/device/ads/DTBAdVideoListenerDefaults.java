/*
 * Empty static default for the video-completed callback; the listener and view go unused.
 */
package com.amazon.device.ads;

import android.view.View;

public final class DTBAdVideoListenerDefaults {
    public static void $default$onVideoCompleted(DTBAdVideoListener listener, View view) {
    }
}
