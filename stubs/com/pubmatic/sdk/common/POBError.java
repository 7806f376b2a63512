package com.pubmatic.sdk.common;

/**
 * Stand-in for PubMatic's error value that its partner and video listeners get.
 */
public class POBError {}
