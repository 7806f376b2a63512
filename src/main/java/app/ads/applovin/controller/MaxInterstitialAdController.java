/*
 * Runs an AppLovin MAX interstitial through the bid controller lifecycle. awaitReady preloads one
 * ad and counts down the supplied latch when the load ends, loadAd reports the preloaded state to
 * the listener, showAd displays it on the UI thread, and freeAd destroys it. A successful load
 * stores the scaled revenue as the bid price and rewrites the platform id in the shared platform
 * info from the network that filled the ad. Display, close, click and display-failure events go to
 * the AdEventListener when one is set.
 */
package app.ads.applovin.controller;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.biddingkit.gen.Bid;
import com.jh.utils.DebugLog;

import java.util.concurrent.CountDownLatch;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;
import app.model.bid.PlatformInfo;

public class MaxInterstitialAdController extends BidAdController {
    private AdEventListener listener;
    private BidConfig config;
    private PlatformInfo platformInfo;
    private double bidPrice;
    private Context context;
    /**
     * Replaced on every awaitReady and set to null on load failure or freeAd; null means there is
     * nothing to show.
     */
    private MaxInterstitialAd interstitialAd;

    public MaxInterstitialAdController(Context context, BidConfig config, PlatformInfo platformInfo){
        this.context = context;
        this.config = config;
        this.platformInfo = platformInfo;
    }

    /**
     * The container argument is ignored; showAd displays the interstitial without it.
     */
    @Override
    public void setContainer(ViewGroup container) {

    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void awaitReady(final CountDownLatch latch) {
        // Cleared so that a load that fails or returns no ad bids zero.
        bidPrice = 0;
        String id = config.adIdVals;

        // Only the first entry of a comma-separated id list is used as the ad unit.
        String[] ids = id.split(",");
        id = ids[0];

        if(interstitialAd != null){
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // Unlike the app-open controller, this one casts the context to Activity here, so a
        // non-Activity context throws ClassCastException during awaitReady.
        interstitialAd = new MaxInterstitialAd(id, (Activity) context);
        final MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                logInterstitial(" onAdLoaded ");
                // Releases the waiting caller even when no ad is delivered, leaving the price at
                // zero.
                if(maxAd == null){
                    latch.countDown();
                    return;
                }
                String revenuePrecision = maxAd.getRevenuePrecision();
                double revenue = maxAd.getRevenue();
                String networkName = maxAd.getNetworkName();

                logInterstitial(
                        "Max auction success price "
                                + revenue
                                + " network "
                                + networkName
                                + " getRevenuePrecision "
                                + revenuePrecision
                );

                // Example: revenue 0.004 becomes 400.0.
                bidPrice = revenue * 100000;
                setPlatIdFromNetwork(networkName);
                latch.countDown();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                logInterstitial(" onAdLoadFailed " + maxError.getMessage());
                // Nulling the ad after a failed load makes loadAd report onAdLoadFailed and makes
                // showAd do nothing.
                if(interstitialAd != null){
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                // Both load outcomes count the latch down, so the caller waiting on it is released
                // whether or not an ad arrives.
                latch.countDown();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                logInterstitial(" onAdDisplayFailed ");
                if (listener != null) {
                    listener.onAdShowFailed(maxError.getMessage());
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                logInterstitial(" onAdShow ");
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                logInterstitial(" onAdHidden ");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                logInterstitial(" onAdClicked ");
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        };

        interstitialAd.setListener(maxAdListener);
        interstitialAd.loadAd();

    }

    @Override
    public void loadAd(Bid bidResponse) {
        logInterstitial(" loadAd ");
        if(listener != null){
            listener.onAdRequest();
        }
        // The bid is not read; the result depends only on the ad preloaded in awaitReady.
        if(interstitialAd != null && interstitialAd.isReady()){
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
        logInterstitial(" showAdView ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // Readiness is rechecked on the UI thread, so nothing is shown if the ad was freed
               // after showAd was called.
               if(interstitialAd != null && interstitialAd.isReady()){
                   interstitialAd.showAd();
               }
            }
        });
    }

    @Override
    public void freeAd() {
        if(interstitialAd != null){
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public double getBidPrice() {
        return bidPrice;
    }

    private void setPlatIdFromNetwork(String network) {
        // Maps the two AppLovin network names to platform ids; other names leave platId as it was.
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

    private void logInterstitial(String log){
        // Prefixes each message with the configured platform id so that logs from several
        // controllers can be told apart.
        DebugLog.LogDByDebug(config.platformId + "------Max Inter " + "-" + log);
    }
}
