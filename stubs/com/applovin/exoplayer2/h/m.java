package com.applovin.exoplayer2.h;

/**
 * Stand-in for a media-source value of AppLovin's bundled ExoPlayer that its listener callbacks carry.
 */
public class m {}
