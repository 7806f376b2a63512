/*
 * Loads and shows one IronSource demand-only rewarded video for a won bid and forwards the SDK's
 * callbacks to an AdEventListener. loadAd stores the bid's placement, maps it to this controller
 * in a static map, installs the SDK listener and starts a load with the bid payload. Each callback
 * finds its controller by instance id and forwards the event to that controller's listener. showAd
 * acts only after a load has set the placement and the SDK reports the video available. A reward
 * produces two events, rewarded then completed. setContainer and freeAd do nothing.
 */
package ads.ironsource.controller;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.jh.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;

public class IronSourceRewardedVideoController extends BidAdController {

    private String placementId;
    /**
     * This may be null. onAdRequest and every callback check it, so setAdListener must run before
     * loadAd for the request event to be delivered.
     */
    private AdEventListener listener;
    // The SDK keeps one listener per ad format, so its callbacks find their controller by instance id.
    private static final Map<String, IronSourceRewardedVideoController> CONTROLLERS = new HashMap<>();
    private static String TAG = "DAU-Bidding-IronSourceRewardedVideoAdController";

    private void logEvent(String msg) {

        DebugLog.LogDByDebug(TAG + "-" + msg);
    }

    @Override
    public void setContainer(ViewGroup container) {

    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd() {
        logEvent(" showAd ");
        // Before any loadAd the placement is null, so nothing is shown. An unavailable video is
        // skipped the same way, and neither case raises a listener event.
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        boolean isReady = IronSource.isISDemandOnlyRewardedVideoAvailable(placementId);
        if (isReady) {
            IronSource.showISDemandOnlyRewardedVideo(placementId);
        }
    }

    @Override
    public void freeAd() {

    }

    @Override
    public void loadAd(com.facebook.biddingkit.gen.Bid bid) {
        logEvent(" loadAd ");
        if (listener != null) {
            // onAdRequest fires before the load starts, so the listener sees it even when the load
            // later fails.
            listener.onAdRequest();
        }
        placementId = bid.getPlacementId();
        // The SDK listener is registered through the static setter on every load, before the load
        // starts; each callback goes to the controller that last loaded its placement.
        CONTROLLERS.put(placementId, this);
        IronSource.setISDemandOnlyRewardedVideoListener(rewardedListener);
        IronSource.loadISDemandOnlyRewardedVideoWithAdm(placementId, bid.getPayload());
    }

    private static AdEventListener listenerOf(String instanceId) {
        // Entries are never removed, so the map keeps every controller that has loaded. An
        // instance id that was never loaded finds no owner, and its callback is dropped.
        IronSourceRewardedVideoController owner = CONTROLLERS.get(instanceId);
        return owner != null ? owner.listener : null;
    }

    /**
     * It does not matter which controller's listener object the SDK holds, since each callback
     * resolves its target through the static map rather than the enclosing instance.
     */
    ISDemandOnlyRewardedVideoListener rewardedListener = new ISDemandOnlyRewardedVideoListener() {
        @Override
        public void onRewardedVideoAdLoadSuccess(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onRewardedVideoAdLoadSuccess ");
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onRewardedVideoAdLoadFailed ");
            if (listener != null) {
                // The IronSourceError is neither logged nor forwarded here or in the show-failure
                // callback.
                listener.onAdLoadFailed();
            }
        }

        @Override
        public void onRewardedVideoAdOpened(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onRewardedVideoAdOpened ");
            if (listener != null) {
                // Opening the video counts as shown.
                listener.onAdShow();
            }
        }

        @Override
        public void onRewardedVideoAdClosed(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onRewardedVideoAdClosed ");
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onRewardedVideoAdRewarded(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onRewardedVideoAdRewarded ");
            if (listener != null) {
                // The reward event carries the instance id and is followed by a completion event,
                // so a listener sees both for one reward and in this order.
                listener.onAdRewarded(instanceId);
                listener.onAdCompleted();
            }
        }

        @Override
        public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onRewardedVideoAdShowFailed ");
            if (listener != null) {
                // Only show failures pass the instance id on to the listener; load failures pass
                // nothing.
                listener.onAdShowFailed(instanceId);
            }
        }

        @Override
        public void onRewardedVideoAdClicked(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onInterstitialAdClicked ");
            if (listener != null) {
                listener.onAdClick();
            }
        }
    };
}
