/*
 * Loads and shows a Facebook full-screen interstitial for a won bid and relays its SDK events to
 * an AdEventListener. Each loadAd destroys any previous ad and builds a new one that carries the
 * bid payload. showAd displays the ad on the Activity's UI thread only if the SDK reports it as
 * loaded. Dismissal destroys the ad, so a new loadAd is needed before the next show.
 */
package facebook.bidding.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jh.utils.DebugLog;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;

public class InterstitialController  extends BidAdController implements InterstitialAdListener {
    private Context context;
    private BidConfig bidConfig;
    private AdEventListener mCallback;
    @Nullable
    private InterstitialAd interstitialAd;

    public InterstitialController(Context context, BidConfig bidConfig) {
        this.context = context;
        this.bidConfig = bidConfig;
    }

    private void logEvent(String string) {
        String adz = bidConfig.platformId + "------Facebook Inter ";
        DebugLog.LogDByDebug(adz + "-" + string);
    }


    private void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void setAdListener(AdEventListener mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void showAd() {
        logEvent(" showAd ");
        Activity act = (Activity) context;
        // The context is cast to Activity. A call made before loading finishes shows nothing and
        // reports nothing.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(interstitialAd!=null&&interstitialAd.isAdLoaded()){
                    interstitialAd.show();
                }
            }
        });

    }

    @Override
    public void setContainer(ViewGroup container) {
        //空实现，不需要
    }

    @Override
    public void loadAd(final com.facebook.biddingkit.gen.Bid request) {
        logEvent(" loadAd ");
        if (mCallback != null) {
            mCallback.onAdRequest();
        }
        // Destroying first keeps at most one SDK interstitial alive per controller.
        destroyAd();
        interstitialAd = new InterstitialAd(context, request.getPlacementId());
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig= interstitialAd.buildLoadAdConfig()
                .withAdListener(InterstitialController.this)
                .withBid(request.getPayload())
                .build();
        interstitialAd.loadAd(interstitialLoadAdConfig);

    }

    /**
     * Nothing is released here; the ad is destroyed only on dismissal or on the next loadAd.
     */
    @Override
    public void freeAd() {

    }

    @Override
    public void onAdClicked(Ad ad) {
        logEvent("Interstitial Clicked");
        if (mCallback != null) {
            mCallback.onAdClick();
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        logEvent("Ad Loaded");
        if (mCallback != null) {
            mCallback.onAdLoaded();
        }

    }

    @Override
    public void onError(Ad ad, AdError error) {
        logEvent("Interstitial failed to load: " + error.getErrorMessage());
        if (mCallback != null) {
            mCallback.onAdLoadFailed();
        }

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The ad is destroyed before onAdClosed is sent, so if the listener starts a new load from
        // that callback, this release does not undo it.
        destroyAd();
        logEvent("Interstitial Dismissed");
        if (mCallback != null) {
            mCallback.onAdClosed();
        }

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        logEvent("Interstitial Displayed");
        if (mCallback != null) {
            mCallback.onAdShow();
        }

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        logEvent("Interstitial impression logged!");
    }
}
