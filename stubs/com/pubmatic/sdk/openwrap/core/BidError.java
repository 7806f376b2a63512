package com.pubmatic.sdk.openwrap.core;

/**
 * Stand-in for PubMatic's OpenWrap bid (named BidError by the callers), which says how its ad is
 * rendered.
 */
public class BidError {

    private final int renderType;

    public BidError(int renderType) {
        this.renderType = renderType;
    }

    public int getRenderType() {
        return renderType;
    }
}
