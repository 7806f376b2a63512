package bidding.adapters.bidders.ironsource.core;

import com.facebook.biddingkit.gen.IronSourceAdFormat;

/**
 * Stand-in for the Bidding Kit's IronSource demand-only bidder builder: build() gives a bidder that
 * keeps the slot's ids, format, bidding token, platform and floor price (the bidding server is not
 * rebuilt).
 */
public class IronSourceDemandBidder {

    private final String appId;
    private final String placementId;
    private final IronSourceAdFormat adFormat;
    private final String token;
    private int platformId;
    private String floorPrice;

    public IronSourceDemandBidder(String appId, String placementId, IronSourceAdFormat adFormat, String token) {
        this.appId = appId;
        this.placementId = placementId;
        this.adFormat = adFormat;
        this.token = token;
    }

    public IronSourceDemandBidder setPlatformId(int platformId) {
        this.platformId = platformId;
        return this;
    }

    public IronSourceDemandBidder setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
        return this;
    }

    public com.facebook.biddingkit.bidders.Bidder build() {
        return new Bidder(appId, placementId, adFormat, token, platformId, floorPrice);
    }

    /** The built bidder: the values it was built from. */
    public static class Bidder implements com.facebook.biddingkit.bidders.Bidder {
        public final String appId, placementId, token, floorPrice;
        public final IronSourceAdFormat adFormat;
        public final int platformId;

        Bidder(String appId, String placementId, IronSourceAdFormat adFormat, String token,
               int platformId, String floorPrice) {
            this.appId = appId;
            this.placementId = placementId;
            this.adFormat = adFormat;
            this.token = token;
            this.platformId = platformId;
            this.floorPrice = floorPrice;
        }

        @Override
        public String getBidderName() {
            return "IRONSOURCE";
        }
    }
}
