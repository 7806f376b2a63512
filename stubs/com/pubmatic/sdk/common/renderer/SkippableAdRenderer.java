package com.pubmatic.sdk.common.renderer;

/**
 * Stand-in for PubMatic's SkippableAdRenderer: renders a bid of one render type.
 */
public interface SkippableAdRenderer {

    int getRenderType();
}
