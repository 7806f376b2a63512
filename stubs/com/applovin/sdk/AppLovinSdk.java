package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): one instance per process, a bid
 * token per instance, and an initialization that reports on the main looper.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AdService adService = new AdService();
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AdService getAdService() {
        return adService;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * Always reports at once with an empty configuration; the SDK first fetches its configuration.
     */
    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /**
     * Gives the token that a MAX bid request carries.
     */
    public static class AdService {

        private final String bidToken = UUID.randomUUID().toString();

        public String getBidToken() {
            return bidToken;
        }
    }
}
