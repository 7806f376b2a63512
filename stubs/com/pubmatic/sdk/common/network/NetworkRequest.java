package com.pubmatic.sdk.common.network;

/**
 * Stand-in for PubMatic's network request.
 */
public class NetworkRequest {}
