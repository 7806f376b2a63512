package com.applovin.exoplayer2.m;

/**
 * Stand-in for the video-size value of AppLovin's bundled ExoPlayer that its analytics listener gets.
 */
public class o {}
