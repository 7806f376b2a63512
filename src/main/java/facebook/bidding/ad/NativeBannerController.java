/*
 * Creates and loads a Facebook native banner on the UI thread and, on load, checks that the
 * callback belongs to the current ad. It then turns the ad's advertiser name, social context and
 * call-to-action into a view through NativeAdRenderView. The listener's onAdLoaded is sent only
 * after that view has rendered and the ad has been registered for clicks, so a load the SDK
 * accepts can still reach the listener as onAdLoadFailed. A logged impression clears the shared
 * fbBannerRota flag that gates banner bidding in FacebookBidController.
 */
package facebook.bidding.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.jh.utils.DebugLog;
import com.jh.view.NativeAdRenderView;
import com.weltaria.common.utils.CommonUtil;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;
import adsbid.core.manager.AdRotationManager;

/**
 * Native banner controller; the SDK ad is loaded, rendered into a NativeAdRenderView, and only shown
 * once rendering has succeeded.
 */
public class NativeBannerController  extends BidAdController{
    private BidConfig bidConfig;
    private AdEventListener callback;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout adLayout;
    private NativeAdRenderView renderedView;
    private Context context;
    private ViewGroup container;

    public NativeBannerController(Context context, BidConfig bidConfig) {
        this.context = context;
        this.bidConfig = bidConfig;
    }

    /**
     * Passed to every load config. onAdLoaded moves to the UI thread before it builds views, while
     * the other callbacks notify the listener directly.
     */
    NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onMediaDownloaded(Ad ad) {
            logEvent(" onMediaDownloaded ");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            logEvent(" onError " + adError.getErrorMessage());
            if (callback != null) {
                callback.onAdLoadFailed();
            }

        }

        @Override
        public void onAdLoaded(final Ad ad) {
            logEvent(" onAdLoaded ");
            Activity act = (Activity) context;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A callback from an ad that a later loadAd has replaced, or from one that is
                    // no longer loaded, counts as a failure, so only the latest ad is rendered.
                    if (nativeBannerAd == null || nativeBannerAd != ad || !nativeBannerAd.isAdLoaded()) {
                        if (callback != null) {
                            callback.onAdLoadFailed();
                        }
                        return;
                    }

                    renderNativeAd();
                }
            });

        }

        @Override
        public void onAdClicked(Ad ad) {
            logEvent(" onAdClick ");
            if (callback != null) {
                callback.onAdClick();
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            logEvent(" onLoggingImpression ");
            if (callback != null) {
                callback.onAdShow();
            }
            //标记FB的横幅已经被广告位展示
            AdRotationManager.getInstance().fbBannerRota=false;
        }
    };


    @Override
    public void freeAd() {
        logEvent(" freeAd");

        // Like loading and rendering, teardown runs on the UI thread, so the fields are cleared
        // after this method returns.
        Activity activity = (Activity)context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The rendered view is removed and dropped, and the ad is destroyed whether or not
                // it rendered.
                if(renderedView != null){
                    if (container != null) {
                        container.removeView(renderedView);

                    }
                    renderedView = null;
                }
                if (nativeBannerAd != null) {
                    nativeBannerAd.destroy();
                    nativeBannerAd = null;
                }
            }
        });
    }

    private void renderNativeAd() {
        // Views registered by a previous render are unregistered before new ones are built for
        // this ad.
        nativeBannerAd.unregisterView();


        adLayout = new NativeAdLayout(context);
        // In the builder below, the media view's width and height are both set from
        // CommonUtil.dip2px(context, 30.0F).
        MediaView nativeAdMedia = new MediaView(context);
        // The options view is tied to both the ad and the newly created layout.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout);


        //设置自渲染的控件集合
        new NativeAdRenderView.Builder()
                .setRenderType(1)
                .setNativeAdLayout(adLayout)
                .setMediaView(nativeAdMedia)
                .setTitle(nativeBannerAd.getAdvertiserName())
                .setDesc(nativeBannerAd.getAdSocialContext())
                .setCtaText(nativeBannerAd.getAdCallToAction())
                .setAdOptionsView(adOptionsView)
                .setMediaLayoutType(1)
                .setMediaW(CommonUtil.dip2px(context, 30.0F))
                .setMediaH(CommonUtil.dip2px(context, 30.0F))
                .build(context)
                .render(new NativeAdRenderView.RenderListener() {
                    // Registration for interaction happens only after rendering succeeds.
                    // renderedView is set before onAdLoaded, so a showAd triggered by that
                    // callback finds the view.
                    @Override
                    public void onRenderSuccess(NativeAdRenderView bannerView) {
                        nativeBannerAd.registerViewForInteraction(adLayout, nativeAdMedia);
                        NativeBannerController.this.renderedView = bannerView;
                        if(callback!=null){
                            callback.onAdLoaded();
                        }
                    }

                    // A render failure reports onAdLoadFailed and leaves renderedView unchanged.
                    @Override
                    public void onRenderFail(String reason) {
                        if(callback!=null){
                            callback.onAdLoadFailed();
                        }
                    }
                });
    }

    private void logEvent(String string) {
        String adz = bidConfig.platformId + "------Facebook Native Banner ";
        DebugLog.LogDByDebug(adz + "-" + string);
    }


    @Override
    public void setAdListener(AdEventListener callback) {
        this.callback = callback;
    }

    @Override
    public void showAd() {
        logEvent(" showAdView ");
        Activity act = (Activity) context;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both a container and a rendered view are needed; otherwise nothing changes, and
                // unlike BannerController the container is not emptied.
                if (container == null) {
                    return;
                }

                if(renderedView == null) {

                    return;
                }
                container.removeAllViews();
                // The width matches the container and the height wraps the rendered content,
                // centred in the parent.
                RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                container.addView(renderedView, bannerParams);
            }
        });

    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;

    }

    @Override
    public void loadAd(final com.facebook.biddingkit.gen.Bid request) {
        logEvent(" loadAd");
        if (callback != null) {
            callback.onAdRequest();
        }
        Activity act = (Activity) context;
        // The ad is created and loaded on the UI thread, and nativeBannerAd then points at this
        // new ad, which is what the identity check in onAdLoaded compares against.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeBannerAd = new NativeBannerAd(context, request.getPlacementId());
                NativeAdBase.NativeLoadAdConfig loadAdConfig =nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .withBid( request.getPayload())
                        .build();
                nativeBannerAd.loadAd(loadAdConfig);
            }
        });


    }
}
