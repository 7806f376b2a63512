/*
 * Turns a BaseBidController adapter into a bidding-kit bidder. requestBid asks the adapter to
 * preload, then blocks the calling thread until the adapter counts down a latch or the configured
 * timeout passes. It then wraps the adapter's bid price in a BidResult. The nested Builder holds
 * the adapter, platform id and floor price, and both this class and BidResult read them. loadAd
 * and showAd have empty bodies.
 */
package app.bidding.hybid;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bidding.core.controller.BaseBidController;
import app.bidding.kit.config.TimeoutConfig;
import app.bidding.kit.listener.BidLoadListener;
import app.bidding.kit.listener.BidShowListener;
import app.bidding.kit.log.AppLogger;

public class HybidBidder implements com.facebook.biddingkit.bidders.AdBidder {

  public static String BIDDER_NAME = "HYBID_BIDDER";
  private BaseBidController adapter;
  private BidResult bid;

  protected final Builder builder;

  public HybidBidder(Builder builder) {
    this.builder = builder;
  }

  @Override
  public com.facebook.biddingkit.gen.Bid requestBid(String bidRequest) {
    AppLogger.logDebug("HybidBidder","requestBid start");
    // The adapter is fetched from the builder again on every request, and a null adapter produces
    // no bid.
    adapter = builder.getAdapter();
    AppLogger.logDebug("HybidBidder", " hybid adapter " + adapter);
    if (adapter == null) {
      return null;
    }
    // The latch has a count of one. The adapter is handed it so it can release the wait when its
    // preload finishes.
    CountDownLatch countDownLatch = new CountDownLatch(1);
    adapter.preLoadAd(countDownLatch);
    try {
      // The return value of await is not checked. So the price below is read whether the wait
      // ended by count-down or by timeout.
      countDownLatch.await(TimeoutConfig.getTimeout(), TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // A price of zero or below means no bid, and null is returned instead of a BidResult.
    if (adapter.getBidPrice() <= 0) {
      return null;
    }
    // Each successful request builds a new BidResult from the builder. A floor price set on the
    // builder after build() therefore still applies to later requests.
    bid = new BidResult(builder);
    bid.setPrice(adapter.getBidPrice());
    AppLogger.logDebug("HybidBidder","requestBid retrun bid");
    return bid;
  }

  @Override
  public void loadAd(String id, @Nullable BidLoadListener listener,String payload) {

  }

  @Override
  public void showAd(String id, @Nullable BidShowListener listener,String payload) {

  }

  @Override
  public String getBidderName() {
    return BIDDER_NAME;
  }

  /**
   * Builder for Hybid竞价bidder
   */
  public static class Builder {
    /**
     * With the default floor of "0", any positive price reaches the floor.
     */
    private String floorPrice = "0";
    private Context context;
    private int platId;
    private BaseBidController adapter;

    public Builder(Context context,String placementId,int appId,BaseBidController adapter){
      this.context = context;
      this.adapter = adapter;
    }

    public Builder setPlatId(int platId) {
      this.platId = platId;
      return this;
    }

    public int getPlatId() {
      return platId;
    }

    public String getFloorPrice() {
      return floorPrice;
    }

    /**
     * The bidder keeps a reference to this builder rather than a copy of its fields.
     */
    public com.facebook.biddingkit.bidders.Bidder build() {
      return new HybidBidder(this);
    }

    public BaseBidController getAdapter(){
      return adapter;
    }

    public Builder setFloorPrice(String floorPrice) {
      this.floorPrice = floorPrice;
      return this;
    }
  }
}
