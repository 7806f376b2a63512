/*
 * Loads an AppLovin MAX native ad and shows it as a banner inside a container the caller supplies.
 * awaitReady loads the ad, counts down the latch, and stores the ad, its scaled revenue as the bid
 * price and a network-based platform id. loadAd then renders the stored ad on the UI thread into a
 * layout built by NativeAdRenderView, binds it to a MaxNativeAdView and reports loaded or failed
 * to the listener. showAd places that view in the container from setContainer, and freeAd removes
 * the view and destroys the ad and loader. showAd shows nothing unless setContainer and a
 * successful loadAd came first.
 */
package app.ads.applovin.controller;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.biddingkit.gen.Bid;
import com.jh.utils.DebugLog;
import com.jh.view.NativeAdRenderView;

import java.util.concurrent.CountDownLatch;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;
import app.model.bid.PlatformInfo;

public class MaxNativeBannerAdController extends BidAdController {
    private AdEventListener listener;
    /**
     * Target for showAd; without it showAd does nothing and freeAd keeps its reference to the
     * rendered view.
     */
    private ViewGroup container;
    
    /**
     * The ad from the last successful load. loadAd renders only when this is non-null, and freeAd
     * clears it.
     */
    private MaxAd nativeAd;
    /**
     * Created anew on each awaitReady and used again later to render and destroy the ad, so it
     * must outlive the load.
     */
    private MaxNativeAdLoader nativeLoader;
    /**
     * Set once rendering succeeds. showAd needs it, and freeAd nulls it only after removing it
     * from a container.
     */
    private MaxNativeAdView nativeAdView;
    private BidConfig config;
    private PlatformInfo platformInfo;
    private double bidPrice;
    private Context context;

    public MaxNativeBannerAdController(Context context, BidConfig config, PlatformInfo platformInfo) {
        this.context = context;
        this.config = config;
        this.platformInfo = platformInfo;
    }


    private void logNative(String log){
        DebugLog.LogDByDebug(config.platformId + "------Max Native Banner " + "-" + log);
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
        // Reset so that a round without an ad bids zero.
        bidPrice = 0;
        String id = config.adIdVals;
        // Only the first comma-separated ad unit id is loaded.
        String[] ids = id.split(",");
        id = ids[0];
        nativeLoader = new MaxNativeAdLoader(id, context);

        final MaxNativeAdListener maxNativeAdListener = new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                logNative("onNativeAdLoaded MaxNativeAdView " + maxNativeAdView + " MaxAd " + maxAd);
                // With no ad the latch is still released, and nativeAd keeps its earlier value.
                if(maxAd == null){
                    latch.countDown();
                    return;
                }
                String revenuePrecision = maxAd.getRevenuePrecision();
                double revenue = maxAd.getRevenue();
                String networkName = maxAd.getNetworkName();

                logNative(
                        "Max auction success price "
                                + revenue
                                + " network "
                                + networkName
                                + " getRevenuePrecision "
                                + revenuePrecision
                );
                // Kept for loadAd and freeAd; the view is not built at this point.
                nativeAd = maxAd;
                // Example: revenue 0.0015 yields a bid price of 150.
                bidPrice = revenue * 100000;
                setPlatIdFromNetwork(networkName);
                latch.countDown();
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
                logNative(" onNativeAdLoadFailed error" + maxError.getMessage());
                // After a failure the loader is destroyed and nulled. Rendering an older nativeAd
                // in onRenderSuccess then reports onAdLoadFailed.
                latch.countDown();
                if(nativeLoader != null){
                    nativeLoader.destroy();
                    nativeLoader = null;
                }
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {
                logNative(" onNativeAdClicked ");
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onNativeAdExpired(MaxAd maxAd) {
                // Expiry is only logged; nativeAd stays set, so loadAd may still render it.
                logNative(" onNativeAdExpired ");

            }
        };
        

        if(nativeLoader != null){

            // The listener is attached before loadAd so that the load result reaches the latch.
            nativeLoader.setNativeAdListener(maxNativeAdListener);
            nativeLoader.loadAd();
        }
    }


    @Override
    public void loadAd(Bid bidResponse) {
        logNative(" loadAd ");
        if(listener != null){
            listener.onAdRequest();
        }

        // Rendering builds views, so it is posted to the UI thread, which requires an Activity
        // context. The listener hears onAdLoaded or onAdLoadFailed from the render callbacks, not
        // from this method.
        if(nativeAd != null){
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderBanner();
                }
            });
        }else{
            if(listener != null){
                listener.onAdLoadFailed();
            }
        }
    }

    @Override
    public void showAd() {
        logNative(" showAdView ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(container != null && nativeAdView != null){
                    // Clears anything already in the container so that only this ad view is shown.
                    container.removeAllViews();
                    // The view spans the container's width, wraps its height and is centered in
                    // it.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    container.addView(nativeAdView, layoutParams);
                    if(listener != null){
                        // onAdShow is sent only when both the container and the rendered view
                        // exist.
                        listener.onAdShow();
                    }
                }
            }
        });
    }

    @Override
    public void freeAd() {
        logNative(" freeAd");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(nativeAdView != null){
                    if(container != null){
                        container.removeView(nativeAdView);
                        nativeAdView = null;
                    }
                }

                // The ad is destroyed through its loader before the loader itself, and both steps
                // are skipped if either is missing.
                if(nativeLoader != null && nativeAd != null){
                    nativeLoader.destroy(nativeAd);
                    nativeLoader.destroy();
                    nativeAd = null;
                }
            }
        });
    }

    @Override
    public double getBidPrice() {
        return bidPrice;
    }

    /**
     * Renders the loaded native ad; an ad without a main image logs a null drawable.
     */
    private void renderBanner(){
        // loadAd posts this only after seeing a non-null nativeAd.
        MaxNativeAd maxNativeAd = nativeAd.getNativeAd();
        logNative(" renderBannerView getTitle " + maxNativeAd.getTitle());
        logNative(" renderBannerView getBody " + maxNativeAd.getBody());
        logNative(" renderBannerView getCallToAction " + maxNativeAd.getCallToAction());
        logNative(" renderBannerView getMainImage " + maxNativeAd.getMainImage());
        logNative(" renderBannerView getDrawable " + (maxNativeAd.getMainImage() != null ? maxNativeAd.getMainImage().getDrawable() : null));
        logNative(" renderBannerView getMediaContentAspectRatio " + maxNativeAd.getMediaContentAspectRatio());
        logNative(" renderBannerView getMediaView " + maxNativeAd.getMediaView());
        logNative(" renderBannerView getOptionsView " + maxNativeAd.getOptionsView());
        

        // The FrameLayout is the host layout handed to the render view builder.
        FrameLayout frameLayout = new FrameLayout(context);
        NativeAdRenderView.Builder nativeAdLayoutInfo = new NativeAdRenderView.Builder().setRenderType(2)
                .setNativeAdLayout(frameLayout);

        // The media area is set up with the ad's own media aspect ratio.
        nativeAdLayoutInfo
                .setMediaLayoutType(3)
                .setFixType(2).setRatio(maxNativeAd.getMediaContentAspectRatio());
        NativeAdRenderView info = nativeAdLayoutInfo.build(context);

        // The loaded or failed event that answers loadAd comes from this listener.
        info.render(new NativeAdRenderView.RenderListener() {
            @Override
            public void onRenderFail(String msg) {
                if(listener != null){
                    listener.onAdLoadFailed();
                }
            }

            @Override
            public void onRenderSuccess(NativeAdRenderView info) {
                // Stored so that showAd can later add it to the container.
                MaxNativeAdView maxNativeAdView = buildNativeAdView(info);
                nativeAdView = maxNativeAdView;
                // freeAd or a failed load may have destroyed the loader or ad since loadAd was
                // called; in that case failure is reported instead of rendering.
                if(nativeLoader != null && nativeAd != null){
                    nativeLoader.render(maxNativeAdView, nativeAd);
                    if(listener != null){
                        listener.onAdLoaded();
                    }
                }else{
                    if(listener != null){
                        listener.onAdLoadFailed();
                    }
                }
            }
        });
    }

    private MaxNativeAdView buildNativeAdView(NativeAdRenderView info) {
        // The view ids come from the rendered layout, so the SDK fills the same views the render
        // view created. The action view is bound as the call-to-action button.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(info)
                .setMediaContentViewGroupId(info.getMediaViewResId())
                .setTitleTextViewId(info.getTitleResId())
                .setBodyTextViewId(info.getDescResId())
                .setIconImageViewId(info.getIconViewResId())
                .setOptionsContentViewGroupId(info.getAdchoiceViewResId())
                .setCallToActionButtonId(info.getActionResId())
                .build();
        return new MaxNativeAdView(binder, context);
    }

    private void setPlatIdFromNetwork(String network) {
        // Native banner ids differ from the full-screen controllers: exchange-filled ads get 146
        // and AppLovin-filled ads get 145. Other networks leave platId unchanged.
        switch (network) {
            case "APPLOVIN_EXCHANGE":
                platformInfo.platId = 146;
                break;
            case "AppLovin":
                platformInfo.platId = 145;
                break;
            default:
                break;
        }
    }
}
