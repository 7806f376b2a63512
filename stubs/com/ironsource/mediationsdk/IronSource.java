package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the IronSource SDK in demand-only mode (an ad service, not rebuilt): a load with a
 * non-empty adm makes its placement ready, showing a ready placement reports opened, (rewarded)
 * rewarded and closed; callbacks come on the main looper. It keeps the consent it was given.
 */
public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewardedVideos = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;
    private static Boolean consent;

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        // Only logs the call, unlike the SDK, which initializes the given ad units with the app
        // key.
        Log.d("IronSource", "initISDemandOnly " + appKey + " " + Arrays.toString(adUnits));
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    /** The consent last given, null when none was: the stand-in's own, for checking. */
    public static Boolean getConsent() {
        return consent;
    }

    public static String getISDemandOnlyBiddingData() {
        // A fresh random UUID on each call, in place of the bidding token that the SDK builds.
        return UUID.randomUUID().toString();
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadISDemandOnlyInterstitialWithAdm(String instanceId, String adm) {
        final ISDemandOnlyInterstitialListener l = interstitialListener;
        // Any non-empty adm counts as a loaded ad here, with no network request such as the SDK
        // makes.
        MAIN.post(() -> {
            if (TextUtils.isEmpty(adm)) {
                l.onInterstitialAdLoadFailed(instanceId, new IronSourceError(509, "No ads to show"));
            } else {
                readyInterstitials.add(instanceId);
                l.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        final ISDemandOnlyInterstitialListener l = interstitialListener;
        final boolean ready = readyInterstitials.remove(instanceId);
        // Nothing is displayed: opened and closed are posted one after the other, unlike the SDK,
        // which opens a full-screen ad.
        MAIN.post(() -> {
            if (!ready) {
                l.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
                return;
            }
            l.onInterstitialAdOpened(instanceId);
            l.onInterstitialAdClosed(instanceId);
        });
    }

    public static void loadISDemandOnlyRewardedVideoWithAdm(String instanceId, String adm) {
        final ISDemandOnlyRewardedVideoListener l = rewardedVideoListener;
        MAIN.post(() -> {
            if (TextUtils.isEmpty(adm)) {
                l.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(509, "No ads to show"));
            } else {
                readyRewardedVideos.add(instanceId);
                l.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        final ISDemandOnlyRewardedVideoListener l = rewardedVideoListener;
        final boolean ready = readyRewardedVideos.remove(instanceId);
        MAIN.post(() -> {
            if (!ready) {
                l.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
                return;
            }
            l.onRewardedVideoAdOpened(instanceId);
            l.onRewardedVideoAdRewarded(instanceId);
            l.onRewardedVideoAdClosed(instanceId);
        });
    }
}
