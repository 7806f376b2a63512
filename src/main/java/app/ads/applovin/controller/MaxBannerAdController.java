/*
 * Drives one AppLovin MAX banner through a bidding round, with awaitReady called first. awaitReady
 * destroys any earlier view, builds a new MaxAdView from the first configured id and starts the
 * load. When the load succeeds or fails, it counts the caller's latch down; on success it first
 * records a revenue-based price and the serving platform. loadAd only reports that stored outcome
 * to the AdEventListener, showAd puts the loaded view into the container on the UI thread, and
 * freeAd removes and destroys it. The adView and loaded fields are the state these steps share.
 */
package app.ads.applovin.controller;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.biddingkit.gen.Bid;
import com.jh.utils.DebugLog;

import java.util.concurrent.CountDownLatch;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import app.model.bid.PlatformInfo;
import bidding.core.config.BidConfig;

/**
 * Wraps a MaxAdView banner for one bidding round: awaitReady loads it and sets a price, loadAd
 * reports readiness, showAd puts it in the container.
 */
public class MaxBannerAdController extends BidAdController {
    private AdEventListener listener;
    private ViewGroup container;
    private BidConfig config;
    private PlatformInfo platformInfo;
    private double bidPrice;
    private Context context;
    private MaxAdView adView;
    private boolean loaded;

    public MaxBannerAdController(Context context, BidConfig config, PlatformInfo platformInfo){
        this.context = context;
        this.config = config;
        this.platformInfo = platformInfo;
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void awaitReady(final CountDownLatch latch) {
        // Reset before each load so that a failed round reports price 0 and not loaded, instead of
        // the previous round's result.
        bidPrice = 0;
        loaded = false;
        // adIdVals is comma-separated and only the first id is used, e.g. "111,222" gives "111"; a
        // value with no comma is used whole.
        String id = config.adIdVals.split(",")[0];

        // Destroying the earlier view first keeps only one MaxAdView alive per controller.
        if(adView != null){
            adView.destroy();
            adView = null;
        }
        adView = new MaxAdView(id, context);
        adView.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                logBanner(" onAdLoaded ");
                // A null ad still releases the latch, so the waiting bidder is not held, but
                // loaded stays false and the price stays 0.
                if(maxAd == null){
                    latch.countDown();
                    return;
                }
                logBanner("Max auction success price " + maxAd.getRevenue() + " network " + maxAd.getNetworkName());
                // Revenue is scaled by 100000 to give the bid price, e.g. a revenue of 0.0025
                // gives a price of 250.
                bidPrice = maxAd.getRevenue() * 100000;
                setPlatIdFromNetwork(maxAd.getNetworkName());
                loaded = true;
                // The latch is counted down only after the price, platform and loaded flag are
                // set, so the thread waiting on the latch sees the finished values.
                latch.countDown();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                logBanner(" onAdLoadFailed " + maxError.getMessage());
                // The failed view is dropped, so loadAd later reports onAdLoadFailed and showAd
                // adds nothing.
                if(adView != null){
                    adView.destroy();
                    adView = null;
                }
                latch.countDown();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                logBanner(" onAdDisplayFailed ");
                if (listener != null) {
                    listener.onAdShowFailed(maxError.getMessage());
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                logBanner(" onAdDisplayed ");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                logBanner(" onAdHidden ");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                logBanner(" onAdClicked ");
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        adView.loadAd();
    }

    @Override
    public void loadAd(Bid bidResponse) {
        logBanner(" loadAd ");
        if(listener != null){
            listener.onAdRequest();
        }
        // No network work happens here: the result stored by awaitReady is replayed as
        // onAdRequest, then onAdLoaded or onAdLoadFailed.
        if(adView != null && loaded){
            if(listener != null){
                listener.onAdLoaded();
            }
        }else{
            if(listener != null){
                listener.onAdLoadFailed();
            }
        }
    }

    @Override
    public void showAd() {
        logBanner(" showAdView ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when showAd is called, so a view freed in
                // between is not added.
                if(container != null && adView != null && loaded){
                    // Clears whatever the slot showed before, so the container holds only this
                    // banner, full width and centred.
                    container.removeAllViews();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    container.addView(adView, layoutParams);
                    if(listener != null){
                        listener.onAdShow();
                    }
                }
            }
        });
    }

    @Override
    public void freeAd() {
        logBanner(" freeAd");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adView != null){
                    if(container != null){
                        container.removeView(adView);
                    }
                    adView.destroy();
                    adView = null;
                }
                // The flag is reset on the UI thread together with the view's removal, so a later
                // showAd finds nothing to add.
                loaded = false;
            }
        });
    }

    @Override
    public double getBidPrice() {
        return bidPrice;
    }

    private void setPlatIdFromNetwork(String network) {
        // Maps MAX's network name to the platform id reported for this slot; any other network
        // leaves platId unchanged.
        switch (network) {
            case "APPLOVIN_EXCHANGE":
                platformInfo.platId = 871;
                break;
            case "AppLovin":
                platformInfo.platId = 859;
                break;
            default:
                break;
        }
    }

    private void logBanner(String log){
        DebugLog.LogDByDebug(config.platformId + "------Max Banner " + "-" + log);
    }
}
