package com.pubmatic.sdk.openwrap.core;

/**
 * Stand-in for PubMatic's OpenWrap bid, which says how its ad is rendered.
 */
public class POBBid {

    private final int renderType;

    public POBBid(int renderType) {
        this.renderType = renderType;
    }

    public int getRenderType() {
        return renderType;
    }
}
