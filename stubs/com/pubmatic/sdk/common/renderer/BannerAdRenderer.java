package com.pubmatic.sdk.common.renderer;

/**
 * Stand-in for PubMatic's BannerAdRenderer: renders a bid of one render type.
 */
public interface BannerAdRenderer {

    int getRenderType();
}
