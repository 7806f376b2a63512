package com.pubmatic.sdk.common;

/**
 * Stand-in for PubMatic's holder of data types; only the video ad event type is named.
 */
public class POBDataType {

    public enum POBVideoAdEventType {
    }
}
