package com.pubmatic.sdk.common.renderer;

/**
 * Stand-in for PubMatic's FullscreenAdRenderer: renders a bid of one render type.
 */
public interface FullscreenAdRenderer {

    int getRenderType();
}
