package app.bidding.bidders.response;

import android.text.TextUtils;

import com.facebook.biddingkit.bidbean.BidMediaBean;

import app.bidding.bidders.network.request.NetworkBidRequest;

/**
 * Stand-in for the Bidding Kit's network bid: the price offered for a request and the media to
 * show when it wins.
 */
public class BidResponse implements com.facebook.biddingkit.gen.Bid {

    private final NetworkBidRequest request;
    private final double price;
    private final BidMediaBean mediaBean;

    public BidResponse(NetworkBidRequest request, double price, BidMediaBean mediaBean) {
        this.request = request;
        this.price = price;
        this.mediaBean = mediaBean;
    }

    public BidMediaBean getMediaBean() {
        return mediaBean;
    }

    @Override
    public String getBidderName() {
        return request.getBidderName();
    }

    @Override
    public String getPayload() {
        return mediaBean == null ? null : mediaBean.getMediaContent();
    }

    @Override
    public String getPlacementId() {
        return request.getPlacementId();
    }

    @Override
    public int getPlatId() {
        return request.getPlatformCode();
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public boolean isHigherFloorPirce() {
        String floor = request.getFloorPrice();
        return TextUtils.isEmpty(floor) || price >= Double.parseDouble(floor);
    }
}
