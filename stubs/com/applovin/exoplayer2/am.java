package com.applovin.exoplayer2;

/**
 * Stand-in for a value of AppLovin's bundled ExoPlayer that its listener callbacks carry.
 */
public class am {}
