package com.pubmatic.sdk.openwrap.core.bidinfo;

import android.content.Context;

import com.pubmatic.sdk.common.renderer.SkippableAdRenderer;

/**
 * Stand-in for PubMatic's skip alert renderer: a renderer of one render type that asks before a
 * skip with the texts of a skip alert (title, message, resume and close button).
 */
public class SkipAlertDialog implements SkippableAdRenderer {

    private final int renderType;

    private final BidInfo skipAlert;

    public SkipAlertDialog(Context context, int renderType, BidInfo skipAlert) {
        this.renderType = renderType;
        this.skipAlert = skipAlert;
    }

    @Override
    public int getRenderType() {
        return renderType;
    }

    public BidInfo getSkipAlert() {
        return skipAlert;
    }
}
