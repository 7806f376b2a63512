package com.applovin.exoplayer2.g;

/**
 * Stand-in for the metadata value that AppLovin's bundled ExoPlayer passes to its analytics listener.
 */
public class a {}
