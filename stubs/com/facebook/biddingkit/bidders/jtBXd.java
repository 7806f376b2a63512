package com.facebook.biddingkit.bidders;

import app.bidding.kit.listener.BidLoadListener;
import app.bidding.kit.listener.BidShowListener;

/**
 * Stand-in for the Bidding Kit's bidder that requests a bid, then loads and shows the winner.
 */
public interface jtBXd extends fv {

    com.facebook.biddingkit.gen.fv Ib(String bidRequest);

    void GtClC(String id, BidLoadListener listener, String payload);

    void XspCM(String id, BidShowListener listener, String payload);
}
