package com.pubmatic.sdk.common.network;

/**
 * Stand-in for PubMatic's bid request parameters.
 */
public class RequestParams {}
