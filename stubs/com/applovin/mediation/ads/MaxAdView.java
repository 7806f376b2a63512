package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's banner view: a load reports the ad unit's fill (or a failure without
 * one) on the main looper; a tap on the loaded banner reports a click, and destroying it stops its
 * reports.
 */
public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(v -> {
            if (ad != null && listener != null) {
                listener.onAdClicked(ad);
            }
        });
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads once with no auto-refresh, unlike MAX banners, which refresh by default.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            ad = MaxAd.fillOf(adUnitId);
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill for " + adUnitId));
            }
        });
    }

    public void destroy() {
        listener = null;
        ad = null;
    }
}
