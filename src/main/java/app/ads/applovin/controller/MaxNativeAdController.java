package app.ads.applovin.controller;

import android.content.Context;

import app.model.bid.PlatformInfo;
import bidding.core.config.BidConfig;

/**
 * Native ad shown in the slot's container, as the native banner does.
 */
public class MaxNativeAdController extends MaxNativeBannerAdController {

    /**
     * Adds no behavior of its own; everything comes from MaxNativeBannerAdController.
     */
    public MaxNativeAdController(Context context, BidConfig config, PlatformInfo platformInfo) {
        super(context, config, platformInfo);
    }
}
