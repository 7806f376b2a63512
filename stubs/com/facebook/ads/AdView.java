package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's banner view: it loads from a bid payload, logs
 * its impression when attached to a window and reports a click when tapped.
 */
public class AdView extends RelativeLayout implements Ad {

    private AdListener listener;
    private boolean loaded;

    public AdView(Context context, String placementId, String bidPayload) {
        super(context);
        setOnClickListener(v -> {
            if (loaded) {
                listener.onAdClicked(this);
            }
        });
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        AdLoader.load(this, listener, config.bid, () -> loaded = true);
    }

    /**
     * Logs on attach alone; the SDK waits until the banner is visible.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onLoggingImpression(this);
        }
    }

    public void destroy() {
        loaded = false;
    }

    public static class AdViewLoadConfig {
        private AdListener listener;
        private String bid;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
