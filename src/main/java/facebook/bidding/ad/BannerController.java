/*
 * Loads a Facebook AdView banner from a won bid and places it centred in a host container. loadAd
 * creates the view with this object as its listener, so the SDK callbacks below relay load,
 * failure, click and impression events to the AdEventListener. setContainer has to be called
 * before showAd or freeAd for the view to be attached or detached. The context is cast to Activity
 * so that view work runs on its UI thread.
 */
package facebook.bidding.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.jh.utils.DebugLog;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;
import adsbid.core.manager.AdRotationManager;

public class BannerController extends BidAdController implements AdListener {

    private BidConfig bidConfig;
    private AdEventListener callback;
    /**
     * Null until loadAd builds a view, and null again once the UI-thread part of freeAd has run.
     */
    private AdView adView;
    private Context context;
    private ViewGroup container;
    public BannerController(Context context, BidConfig bidConfig) {
        this.context = context;
        this.bidConfig = bidConfig;
    }

    private void logEvent(String string) {
        String adz = bidConfig.platformId + "------Facebook Banner ";
        DebugLog.LogDByDebug(adz + "-" + string);
    }


    @Override
    public void freeAd() {
        destroyAd();
    }

    private void destroyAd() {
        logEvent(" freeAd");

        // Removal and destruction are posted to the UI thread, so adView is cleared after this
        // method has already returned.
        Activity activity = (Activity)context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adView != null){
                    if (container != null) {
                        container.removeView(adView);

                    }
                    adView.destroy();
                    adView = null;
                }
            }
        });
    }

    @Override
    public void setAdListener(AdEventListener callback) {
        this.callback = callback;
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void showAd() {
        logEvent(" showAdView ");
        Activity act = (Activity) context;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(container==null) {
                    return;
                }
                // The container is emptied before the null check, so showing with no loaded view
                // leaves it empty.
                container.removeAllViews();
                RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                if(adView != null) {
                    container.addView(adView, bannerParams);
                }
            }
        });

    }

    @Override
    public void loadAd(final com.facebook.biddingkit.gen.Bid request) {
        logEvent(" loadAd");
        if (callback != null) {
            callback.onAdRequest();
        }
        try {
            // If construction throws, the exception is only printed, and no failure is sent to the
            // callback.
            adView =  new AdView(context, request.getPlacementId(),request.getPayload());
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Without a view nothing is loaded and no load outcome is reported after onAdRequest.
        if (adView == null) {
            return;
        }

        AdView.AdViewLoadConfig loadAdConfig =adView.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.getPayload())
                .build();
        adView.loadAd(loadAdConfig);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        logEvent("banner failed to load: " + adError.getErrorMessage());
        if(callback!=null){
            callback.onAdLoadFailed();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        logEvent("banner Loaded");
        if(callback!=null){
            callback.onAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

        logEvent("banner Clicked");
        if(callback!=null){
            callback.onAdClick();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        logEvent("banner impression logged!");
        if(callback!=null){
            callback.onAdShow();
        }
        // Clearing this shared flag makes FacebookBidController.createAuctionBidder return null
        // for banner slots from then on.
        AdRotationManager.getInstance().fbBannerRota=false;
    }
}
