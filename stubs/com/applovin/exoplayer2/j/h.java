package com.applovin.exoplayer2.j;

/**
 * Stand-in for the track-selection value of AppLovin's bundled ExoPlayer that its analytics listener gets.
 */
public class h {}
