package com.pubmatic.sdk.openwrap.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.base.Bidder;
import com.pubmatic.sdk.common.base.PartnerInstantiator;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.network.NetworkRequest;
import com.pubmatic.sdk.common.network.RequestParams;
import com.pubmatic.sdk.common.renderer.BannerAdRenderer;
import com.pubmatic.sdk.common.renderer.FullscreenAdRenderer;
import com.pubmatic.sdk.common.renderer.SkippableAdRenderer;
import com.pubmatic.sdk.openwrap.core.bidinfo.BidInfo;
import com.pubmatic.sdk.openwrap.core.bidinfo.SkipAlertDialog;

import java.util.List;

/**
 * Creates the renderers for OpenWrap bids and exposes the bidder.
 */
public class OpenWrapPartnerInstantiator implements PartnerInstantiator<POBBid> {

    /**
     * Bidder returned by {@link #getBidder()}.
     */
    @NonNull
    private final Bidder<POBBid> bidder;

    /**
     * Android Application or Service's context
     */
    @NonNull
    private final Context context;

    /**
     * Null until setSkipAlert is called or createSkipDialog fills in the default texts.
     */
    @Nullable
    private BidInfo skipAlert;

    /**
     * Constructor
     *
     * @param context Android context
     * @param bidder {@link Bidder} to expose
     */
    public OpenWrapPartnerInstantiator(@NonNull final Context context,
        @NonNull Bidder<POBBid> bidder) {
        this.bidder = bidder;
        this.context = context;
    }

    @Nullable
    @Override
    public Bidder<POBBid> getBidder() {
        return bidder;
    }

    @Nullable @Override
    public BannerAdRenderer createBannerAd(@Nullable POBBid info) {
        // A null bid falls back to render type 0, the same fallback the other create methods use.
        return OpenWrapRendererFactory.createBannerRenderer(context, info != null ? info.getRenderType() : 0);
    }

    /**
     * Creates a renderer using the skip alert, falling back to the default skip alert texts
     * when none was set.
     */
    @Nullable @Override public SkippableAdRenderer createSkipDialog(@Nullable POBBid info) {
        // The default texts are read from string resources once and cached here, so later calls
        // reuse them until setSkipAlert replaces them.
        if (skipAlert == null) {
            POBLog.info("POBOWPartnerInstantiator", "Invalid value for skip alert. SDK will use default skip alert.");
            skipAlert = new BidInfo(context.getString(R.string.openwrap_skip_dialog_title),
                context.getString(R.string.openwrap_skip_dialog_message),
                context.getString(R.string.openwrap_skip_dialog_resume_btn),
                context.getString(R.string.openwrap_skip_dialog_close_btn));
        }
        // Each call builds a new dialog, but all dialogs share the current skipAlert instance.
        return new SkipAlertDialog(context, info != null ? info.getRenderType() : 0, skipAlert);
    }

    /**
     * Creates and returns the fullscreen renderer.
     *
     * @return The fullscreen ad instance
     */
    @Nullable @Override public FullscreenAdRenderer createFullscreenAd(@Nullable POBBid info) {
        return OpenWrapRendererFactory.createFullscreenRenderer(context, info != null ? info.getRenderType() : 0);
    }


    @Nullable
    @Override public NetworkRequest fetchBids(@NonNull RequestParams poRequest, @NonNull List<POBBid> adSlots) {
        return null;
    }

    /**
     * Passing null makes the next createSkipDialog call rebuild the default texts from resources.
     */
    public void setSkipAlert(@Nullable BidInfo skipAlert) {
        this.skipAlert = skipAlert;
    }
}
