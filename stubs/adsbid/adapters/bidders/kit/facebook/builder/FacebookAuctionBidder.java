package adsbid.adapters.bidders.kit.facebook.builder;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;

/**
 * Stand-in for the Bidding Kit's Facebook bidder builder (its bidding server is not rebuilt):
 * build() gives a bidder that keeps the slot's ids, format, token, platform id and floor.
 */
public class FacebookAuctionBidder {

    public static final String BIDDER_NAME = "FACEBOOK_BIDDER";

    public final String appId, placementId, bidToken;
    public final FacebookAdBidFormat format;
    public int platformId;
    public String floorPrice;

    public FacebookAuctionBidder(String appId, String placementId, FacebookAdBidFormat format, String bidToken) {
        this.appId = appId;
        this.placementId = placementId;
        this.format = format;
        this.bidToken = bidToken;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public com.facebook.biddingkit.bidders.Bidder build() {
        return new Bidder(this);
    }

    /** The built bidder; its values are those of the builder it came from. */
    public static class Bidder implements com.facebook.biddingkit.bidders.Bidder {
        public final FacebookAuctionBidder values;

        Bidder(FacebookAuctionBidder values) {
            this.values = values;
        }

        @Override
        public String getBidderName() {
            return BIDDER_NAME;
        }
    }
}
