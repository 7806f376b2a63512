/*
 * Holds one HyBid bid. The constructor reads the platform id from the builder and scales its
 * floor-price string. setPrice stores the bid price and works out from it whether the bid reaches
 * that scaled floor. Payload and placement id keep their empty-string defaults.
 */
package app.bidding.hybid;

import com.weltaria.common.utils.TypeUtil;

public class BidResult implements com.facebook.biddingkit.gen.Bid {

  protected BidResult(HybidBidder.Builder builder) {
    // The floor string is parsed and multiplied by 100000, so a floor of 0.5 becomes 50000. The
    // price given to setPrice is compared against this scaled value.
    floorPrice = TypeUtil.strToDouble(builder.getFloorPrice()) * 100000;
    platId = builder.getPlatId();
  }

  /** The platform unique identifier (for example, Mediation's platform Id) */
  private int platId;

  /** 竞价字符串 */
  private String payload = "";

  /** placementId */
  private String placementId = "";

  /** 竞价价格 */
  private double price;

  /** 底价 */
  private double floorPrice;

  /** 是否大于底价 */
  private boolean isHigherFloorPirce;

  @Override
  public String getBidderName() {
    return HybidBidder.BIDDER_NAME;
  }

  @Override
  public String getPayload() {
    return payload;
  }

  @Override
  public String getPlacementId() {
    return placementId;
  }

  @Override
  public int getPlatId() {
    return platId;
  }

  @Override
  public double getPrice() {
    return price;
  }

  public void setPrice(double price){
    this.price = price;
    // The flag is worked out again on every call. A price equal to the floor counts as reaching
    // it, so 50000 against a floor of 50000 sets it to true.
    isHigherFloorPirce = price >= floorPrice;
  }

  @Override
  public boolean isHigherFloorPirce() {
    return isHigherFloorPirce;
  }
}
