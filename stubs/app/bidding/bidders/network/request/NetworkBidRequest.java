package app.bidding.bidders.network.request;

import com.facebook.biddingkit.gen.SmaatoAdFormat;

/**
 * Stand-in for the Bidding Kit's network bidder request: it keeps the slot's ids, format, platform
 * code and floor price (the bidding server is not rebuilt).
 */
public class NetworkBidRequest implements com.facebook.biddingkit.bidders.Bidder {

    private final NetworkBidRequestBuilder builder;

    private NetworkBidRequest(NetworkBidRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String getBidderName() {
        return "SMAATO";
    }

    public String getPlacementId() {
        return builder.placementId;
    }

    public String getAdUnitId() {
        return builder.adUnitId;
    }

    public SmaatoAdFormat getAdFormat() {
        return builder.adFormat;
    }

    public int getPlatformCode() {
        return builder.platformCode;
    }

    public String getFloorPrice() {
        return builder.floorPrice;
    }

    public static class NetworkBidRequestBuilder {
        private final String placementId, adUnitId;
        private final SmaatoAdFormat adFormat;
        private int platformCode;
        private String floorPrice;

        public NetworkBidRequestBuilder(String placementId, String adUnitId, SmaatoAdFormat adFormat) {
            this.placementId = placementId;
            this.adUnitId = adUnitId;
            this.adFormat = adFormat;
        }

        public NetworkBidRequestBuilder setPlatformCode(int platformCode) {
            this.platformCode = platformCode;
            return this;
        }

        public NetworkBidRequestBuilder setFloorPrice(String floorPrice) {
            this.floorPrice = floorPrice;
            return this;
        }

        public NetworkBidRequest build() {
            return new NetworkBidRequest(this);
        }
    }
}
