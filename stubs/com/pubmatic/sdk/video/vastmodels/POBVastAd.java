package com.pubmatic.sdk.video.vastmodels;

/**
 * Stand-in for PubMatic's VAST ad.
 */
public class POBVastAd {
}
