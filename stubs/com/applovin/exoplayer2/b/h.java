package com.applovin.exoplayer2.b;

/**
 * Stand-in for the DRM session manager of AppLovin's bundled ExoPlayer, with its event listener c.
 */
public interface h {

    interface c {
    }
}
