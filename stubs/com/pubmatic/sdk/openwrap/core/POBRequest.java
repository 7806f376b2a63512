package com.pubmatic.sdk.openwrap.core;

/**
 * Stand-in for PubMatic's OpenWrap ad request.
 */
public class POBRequest {}
