package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's initialization: it initializes once per process
 * and reports the result on the main looper; a null context fails.
 */
public class AudienceNetworkAds {

    private static boolean initialized;

    public interface InitListener {
        void onInitialized(boolean success, String message);
    }

    public static void initialize(final Context context, final InitListener listener) {
        AdLoader.post(() -> {
            if (context == null) {
                listener.onInitialized(false, "Context is null");
                return;
            }
            String message = initialized ? "Already initialized" : "Initialized";
            initialized = true;
            listener.onInitialized(true, message);
        });
    }
}
