package com.applovin.exoplayer2.c;

/**
 * Stand-in for a decoder value of AppLovin's bundled ExoPlayer that its listener callbacks carry.
 */
public class h {}
