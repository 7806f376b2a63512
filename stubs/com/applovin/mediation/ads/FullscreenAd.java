package com.applovin.mediation.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Shared part of the stand-ins for AppLovin MAX's full-screen ads: a load reports the ad unit's
 * fill (or a failure without one) on the main looper; show puts the ad in a full-screen dialog
 * whose tap reports a click and whose dismissal reports the ad hidden.
 */
abstract class FullscreenAd {

    private final String adUnitId;
    private final Context context;
    private MaxAdListener listener;
    private MaxAd ad;
    private boolean destroyed;

    FullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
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

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Shows and reports displayed even with nothing loaded, unlike MAX, which shows no unready ad.
     */
    public void showAd() {
        final MaxAd shown = ad;
        // An ad shows once.
        ad = null;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View adView = new View(context);
        adView.setOnClickListener(v -> listener.onAdClicked(shown));
        dialog.setContentView(adView);
        dialog.setOnDismissListener(d -> listener.onAdHidden(shown));
        dialog.show();
        listener.onAdDisplayed(shown);
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
