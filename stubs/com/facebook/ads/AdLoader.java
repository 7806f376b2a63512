package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Part of the Facebook Audience Network SDK stand-in: an ad loads on the main looper when its bid
 * payload is not empty, else the listener gets onError.
 */
final class AdLoader {

    static void load(final Ad ad, final AdListener listener, final String bid, final Runnable onFill) {
        post(() -> {
            if (TextUtils.isEmpty(bid)) {
                listener.onError(ad, new AdError("No fill: empty bid payload"));
                return;
            }
            onFill.run();
            listener.onAdLoaded(ad);
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
