package com.applovin.exoplayer2.a;

/**
 * Stand-in for the analytics listener of AppLovin's bundled ExoPlayer, with the event time and
 * event set values that its callbacks carry.
 */
public interface b {

    class a {
    }

    class b_2 {
    }
}
