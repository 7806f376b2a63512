package com.pubmatic.sdk.common.base;

/**
 * Stand-in for PubMatic's bidder, which fetches bids of type T.
 */
public interface Bidder<T> {}
