package bidding.adapters.bidders.max.core;

import android.content.Context;

import bidding.core.controller.BaseBidController;

/**
 * Stand-in for the Bidding Kit's MAX bidder builder: build() gives a bidder that keeps the slot's
 * values (the MAX bidding server is not rebuilt).
 */
public class MaxAuctionBidder implements com.facebook.biddingkit.bidders.Bidder {

    private final Context context;
    private final String appId;
    private final int adType;
    private final BaseBidController controller;
    private String floorPrice;
    private int platformId;

    public MaxAuctionBidder(Context context, String appId, int adType, BaseBidController controller) {
        this.context = context;
        this.appId = appId;
        this.adType = adType;
        this.controller = controller;
    }

    public MaxAuctionBidder setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
        return this;
    }

    public MaxAuctionBidder setPlatformId(int platformId) {
        this.platformId = platformId;
        return this;
    }

    public com.facebook.biddingkit.bidders.Bidder build() {
        return this;
    }

    @Override
    public String getBidderName() {
        return "MAX_BIDDER";
    }
}
