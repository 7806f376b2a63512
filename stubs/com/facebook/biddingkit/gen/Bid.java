package com.facebook.biddingkit.gen;

/**
 * Stand-in for the Bidding Kit's bid: what one bidder offers for a slot.
 */
public interface Bid {

    String getBidderName();

    String getPayload();

    String getPlacementId();

    int getPlatId();

    double getPrice();

    boolean isHigherFloorPirce();
}
