package com.facebook.biddingkit.bidders;

/**
 * Stand-in for the Bidding Kit's bidder: one network taking part in an auction.
 */
public interface Bidder {

    String getBidderName();
}
