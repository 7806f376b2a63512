package com.applovin.exoplayer2;

/**
 * Stand-in for the player of AppLovin's bundled ExoPlayer, with the two nested values that its
 * listener callbacks carry.
 */
public class an {

    public static class a {
    }

    public static class e {
    }
}
