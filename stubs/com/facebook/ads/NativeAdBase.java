package com.facebook.ads;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad: it loads from a bid payload whose
 * JSON keys advertiser_name, social_context and call_to_action give its texts; a registered view
 * logs the impression when attached to a window and reports a click when tapped.
 */
public abstract class NativeAdBase implements Ad {

    private NativeAdListener listener;
    private boolean loaded;
    private JSONObject texts = new JSONObject();
    private View registeredView;
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Each attach logs another impression, and being attached is enough, whereas Audience
            // Network logs an ad's impression once, after the ad has been seen on screen.
            listener.onLoggingImpression(NativeAdBase.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public NativeAdBase(Context context, String placementId) {
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        AdLoader.load(this, listener, config.bid, () -> {
            try {
                texts = new JSONObject(config.bid);
            } catch (JSONException e) {
                texts = new JSONObject();
            }
            loaded = true;
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return texts.optString("advertiser_name");
    }

    public String getAdSocialContext() {
        return texts.optString("social_context");
    }

    public String getAdCallToAction() {
        return texts.optString("call_to_action");
    }

    /**
     * The media view is ignored and gets no content, unlike Audience Network, which renders the
     * ad's image or video into it.
     */
    public void registerViewForInteraction(View view, MediaView mediaView) {
        registeredView = view;
        view.setOnClickListener(v -> listener.onAdClicked(this));
        view.addOnAttachStateChangeListener(attachListener);
        if (view.isAttachedToWindow()) {
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView.removeOnAttachStateChangeListener(attachListener);
            registeredView = null;
        }
    }

    public void destroy() {
        unregisterView();
        loaded = false;
    }

    public static class NativeLoadAdConfig {
        private NativeAdListener listener;
        private String bid;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
