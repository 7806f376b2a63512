package com.applovin.exoplayer2.b;

/**
 * Stand-in for the audio renderer event listener of AppLovin's bundled ExoPlayer.
 */
public interface g {}
