/*
 * Loads and shows one IronSource demand-only interstitial for a won bid and forwards the SDK's
 * callbacks to an AdEventListener. loadAd stores the bid's placement, maps it to this controller
 * in a static map, installs the SDK listener and starts a load with the bid payload. Each callback
 * looks up its controller by instance id and forwards the event to that controller's listener.
 * showAd acts only after a load has set the placement and the SDK reports the ad ready.
 * setContainer and freeAd do nothing.
 */
package ads.ironsource.controller;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.jh.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;

public class IronSourceInterstitialController extends BidAdController {

    private String placementId;
    /**
     * This may be null. onAdRequest and every callback check it, so setAdListener must run before
     * loadAd for the request event to be delivered.
     */
    private AdEventListener listener;
    // The SDK keeps one listener per ad format, so its callbacks find their controller by instance id.
    private static final Map<String, IronSourceInterstitialController> CONTROLLERS = new HashMap<>();
    private static String TAG = "DAU-Bidding-IronSourceInterstController";

    private void logEvent(String msg) {

        DebugLog.LogDByDebug( TAG + "-" + msg);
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
        // Before any loadAd the placement is null, so nothing is shown. A not-ready ad is skipped
        // in the same way, and neither case raises a listener event.
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        boolean isReady = IronSource.isISDemandOnlyInterstitialReady(placementId);
        if (isReady) {
            IronSource.showISDemandOnlyInterstitial(placementId);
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
        IronSource.setISDemandOnlyInterstitialListener(interstitialListener);
        IronSource.loadISDemandOnlyInterstitialWithAdm(placementId, bid.getPayload());
    }

    private static AdEventListener listenerOf(String instanceId) {
        // Entries are never removed, so the map keeps every controller that has loaded. An
        // instance id that was never loaded finds no owner, and its callback is dropped.
        IronSourceInterstitialController owner = CONTROLLERS.get(instanceId);
        return owner != null ? owner.listener : null;
    }

    /**
     * Each controller owns its own listener object, but it does not matter which one the SDK
     * holds, since every callback resolves its target through the static map rather than the
     * enclosing instance.
     */
    ISDemandOnlyInterstitialListener interstitialListener = new ISDemandOnlyInterstitialListener() {
        @Override
        public void onInterstitialAdReady(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onInterstitialAdReady ");
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onInterstitialAdLoadFailed ");
            if (listener != null) {
                // The IronSourceError is neither logged nor forwarded here or in the show-failure
                // callback.
                listener.onAdLoadFailed();
            }
        }

        @Override
        public void onInterstitialAdOpened(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onInterstitialAdOpened ");
            if (listener != null) {
                // Opening the ad counts as shown.
                listener.onAdShow();
            }
        }

        @Override
        public void onInterstitialAdClosed(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onInterstitialAdClosed ");
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onInterstitialAdShowFailed ");
            if (listener != null) {
                // Only show failures pass the instance id on to the listener; load failures pass
                // nothing.
                listener.onAdShowFailed(instanceId);
            }
        }

        @Override
        public void onInterstitialAdClicked(String instanceId) {
            AdEventListener listener = listenerOf(instanceId);
            logEvent("onInterstitialAdClicked ");
            if (listener != null) {
                listener.onAdClick();
            }
        }
    };
}
