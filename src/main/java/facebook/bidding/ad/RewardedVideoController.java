/*
 * Loads and shows a Facebook rewarded video for a won bid and relays its SDK events, including
 * completion, to an AdEventListener. loadAd replaces any earlier ad with a new one that carries
 * the bid payload. showAd plays it on the Activity's UI thread only once the SDK reports it as
 * loaded. Closing destroys the ad, so every show needs a fresh load.
 */
package facebook.bidding.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.jh.utils.DebugLog;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;

public class RewardedVideoController extends BidAdController implements RewardedVideoAdListener {

    private Context context;
    private BidConfig bidConfig;
    private AdEventListener mCallback;
    @Nullable
    private RewardedVideoAd rewardedVideoAd;

    public RewardedVideoController(Context context, BidConfig bidConfig) {
        this.context = context;
        this.bidConfig = bidConfig;
    }


    private void logEvent(String string) {
        String adz = bidConfig.platformId+ "------Facebook Video ";
        DebugLog.LogDByDebug(adz + "-" + string);
    }

    private void destroyAd() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }


    @Override
    public void setAdListener(AdEventListener mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void showAd() {
        logEvent(" showAd");
        Activity act = (Activity) context;
        // The context must be an Activity. A call made before loading finishes, or after the video
        // has closed, shows nothing and reports nothing.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rewardedVideoAd!=null&&rewardedVideoAd.isAdLoaded()){
                    rewardedVideoAd.show();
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
        logEvent(" loadAd");
        if(mCallback!=null){
            mCallback.onAdRequest();
        }
        // Destroying first keeps at most one SDK rewarded ad alive per controller.
        destroyAd();
        rewardedVideoAd = new RewardedVideoAd(context, request.getPlacementId());
        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(RewardedVideoController.this)
                .withBid(request.getPayload())
                .build();
        if(rewardedVideoAd!=null){
            rewardedVideoAd.loadAd(loadAdConfig);
            return;
        }

    }

    /**
     * Nothing is released here; the ad is destroyed only when it closes or on the next loadAd.
     */
    @Override
    public void freeAd() {

    }

    @Override
    public void onRewardedVideoCompleted() {
        logEvent("Rewarded Video Completed");
        if(mCallback!=null){
            mCallback.onAdCompleted();
        }
    }

    @Override
    public void onRewardedVideoClosed() {
        // The ad is destroyed before onAdClosed, so a loadAd started from that callback is not
        // undone by this release.
        destroyAd();
        logEvent("Rewarded Video Closed");
        if(mCallback!=null){
            mCallback.onAdClosed();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        logEvent("Rewarded Video failed to load: " + error.getErrorMessage());
        if(mCallback!=null){
            mCallback.onAdLoadFailed();
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        logEvent("Ad Loaded");
        if(mCallback!=null){
            mCallback.onAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        logEvent("Rewarded Video Clicked");
        if(mCallback!=null){
            mCallback.onAdClick();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        logEvent("Rewarded Video impression logged!");
        if(mCallback!=null){
            mCallback.onAdShow();
        }
    }
}
