/*
 * Wraps an AppLovin MAX app-open ad as a bid controller. awaitReady starts a fresh load and
 * releases the caller's latch when the load succeeds or fails. On success it records the ad's
 * scaled revenue as the bid price and updates the shared platform info from the winning network.
 * loadAd then only tells the listener whether that preloaded ad is ready, and showAd displays it
 * on the UI thread. Display, click, close and display-failure callbacks go to the listener from
 * setAdListener, and freeAd destroys the ad.
 */
package app.ads.applovin.controller;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.facebook.biddingkit.gen.Bid;
import com.jh.utils.DebugLog;

import java.util.concurrent.CountDownLatch;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;
import app.model.bid.PlatformInfo;

public class MaxAppOpenAdController extends BidAdController {

    /**
     * Every forwarding callback and loadAd check this for null, so events that arrive before
     * setAdListener is called are dropped.
     */
    private AdEventListener listener;
    private MaxAppOpenAd appOpenAd;
    private BidConfig config;
    private PlatformInfo platformInfo;
    /**
     * Scaled revenue of the last successful load. It is zero until onAdLoaded sets it and is reset
     * to zero at each awaitReady.
     */
    private double bidPrice;
    private Context context;
    public MaxAppOpenAdController(Context context, BidConfig config, PlatformInfo platformInfo){
        this.context = context;
        this.config = config;
        this.platformInfo = platformInfo;
    }

    private void logTag(String log){
        DebugLog.LogDByDebug("DAU-Bidding-MaxSplashAdController-" + log);

    }

    /**
     * The container is ignored; the app-open ad is shown through showAd alone.
     */
    @Override
    public void setContainer(ViewGroup container) {

    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd() {
        logTag(" showAd ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isReady()){
                    appOpenAd.showAd();
                }
            }
        });
    }

    @Override
    public void awaitReady(final CountDownLatch latch) {
        logTag("preLoadAd");

        // Reset first so a failed or empty load leaves a price of zero rather than the previous
        // round's price.
        bidPrice = 0;
        String id = config.adIdVals;

        // Only the first comma-separated id is used; for "a,b" the ad unit is "a".
        String[] ids = id.split(",");
        id = ids[0];

        // Destroys the previous round's ad before replacing it, so only one ad object is held at a
        // time.
        if(appOpenAd != null){
            appOpenAd.destroy();
            appOpenAd = null;
        }

        appOpenAd = new MaxAppOpenAd(id, context);

        final MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                logTag(" onAdLoaded ");
                // A null ad still releases the latch, and the bid price stays at zero.
                if(maxAd == null){
                    latch.countDown();
                    return;
                }

                String revenuePrecision = maxAd.getRevenuePrecision();
                double revenue = maxAd.getRevenue();
                String networkName = maxAd.getNetworkName();

                logTag(
                        "Max auction success price "
                                + revenue
                                + " network "
                                + networkName
                                + " getRevenuePrecision "
                                + revenuePrecision
                );
                // Example: revenue 0.0025 gives a bid price of 250.
                bidPrice = revenue * 100000;
                // Mutates the platform info passed to the constructor, which the caller shares.
                setPlatIdFromNetwork(networkName);
                latch.countDown();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                logTag(" onAdShow ");
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                logTag(" onAdLoadFailed error" + maxError.getMessage());
                // Dropping the ad makes isReady false, so a later loadAd reports failure.
                if(appOpenAd != null){
                    appOpenAd.destroy();
                    appOpenAd = null;
                }
                latch.countDown();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                logTag(" onAdHidden ");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                logTag(" onAdClicked ");
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                final String error =
                        "onAdDisplayFailed errCode: " + maxError.getCode() + " errMsg: " + maxError.getMessage();
                logTag(error);
                if (listener != null) {
                    listener.onAdShowFailed(error);
                }
            }
        };

        appOpenAd.setListener(maxAdListener);
        // The latch is counted down from onAdLoaded or onAdLoadFailed. awaitReady itself returns
        // before the load completes.
        appOpenAd.loadAd();
    }


    @Override
    public void freeAd() {
        logTag("finishAd");
        if(appOpenAd != null){
            appOpenAd.destroy();
            appOpenAd = null;
        }
    }

    @Override
    public void loadAd(Bid bidResponse) {
        // The bid argument is not read. onAdRequest is always sent, followed by loaded or failed
        // depending on whether the ad from awaitReady is ready.
        logTag(" loadAd ");
        if(listener != null){
            listener.onAdRequest();
        }

        if(isReady()){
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
    public double getBidPrice() {
        return bidPrice;
    }

    public boolean isReady(){
        return appOpenAd != null && appOpenAd.isReady();
    }

    private void setPlatIdFromNetwork(String network) {
        // Only these two network names change platId; any other network leaves the previous value
        // in place.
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
}
