package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's native ad loader: a load reports the ad unit's fill (or a failure
 * without one) on the main looper, with no view of its own; render puts an ad's texts into a view
 * whose tap then reports a click.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            MaxAd ad = MaxAd.fillOf(adUnitId);
            if (ad != null) {
                listener.onNativeAdLoaded(null, ad);
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No fill for " + adUnitId));
            }
        });
    }

    public void render(MaxNativeAdView view, final MaxAd ad) {
        view.bind(ad.getNativeAd());
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNativeAdClicked(ad);
            }
        });
    }

    /** The stand-in ad holds nothing to release. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
