package com.facebook.biddingkit.bidders;

import app.bidding.kit.listener.BidLoadListener;
import app.bidding.kit.listener.BidShowListener;

/**
 * Stand-in for the Bidding Kit's bidder that requests a bid, then loads and shows the winner.
 */
public interface AdBidder extends Bidder {

    com.facebook.biddingkit.gen.Bid requestBid(String bidRequest);

    void loadAd(String id, BidLoadListener listener, String payload);

    void showAd(String id, BidShowListener listener, String payload);
}
