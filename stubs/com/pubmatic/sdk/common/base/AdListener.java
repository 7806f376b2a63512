package com.pubmatic.sdk.common.base;

/**
 * Stand-in for PubMatic's ad listener.
 */
public interface AdListener {}
