package com.pubmatic.sdk.video.vastmodels;

/**
 * Stand-in for PubMatic's VAST creative, with the tracking event types of its URLs.
 */
public class POBVastCreative {

    public enum POBEventTypes {
        FIRST_QUARTILE, MIDPOINT
    }
}
