package com.pubmatic.sdk.openwrap.core.bidinfo;

import androidx.annotation.NonNull;

/** Object that contains the bid related information. */
public class BidInfo {

  /**
   * All four fields are final and set only in the constructor, so a BidInfo never changes once
   * built.
   */
  @NonNull private final String adUnitId;

  @NonNull private final String bidderName;

  @NonNull private final String dealId;

  @NonNull private final String creativeId;

  /**
   * Bid information object that encapsulates bid related data.
   *
   * @param adUnitId
   *     <p>ad unit id.
   * @param bidderName
   *     <p>name of the bidder.
   * @param dealId
   *     <p>deal id.
   * @param creativeId
   *     <p>creative id value
   */
  public BidInfo(
      @NonNull String adUnitId,
      @NonNull String bidderName,
      @NonNull String dealId,
      @NonNull String creativeId) {
    // The @NonNull marks are not checked at run time; a null argument is stored here and returned
    // as is by its getter.
    this.adUnitId = adUnitId;
    this.bidderName = bidderName;
    this.dealId = dealId;
    this.creativeId = creativeId;
  }

  /** @return the ad unit id. */
  @NonNull
  public String getAdUnitId() {
    return adUnitId;
  }

  /** @return the deal Id. */
  @NonNull
  public String getDealId() {
    return dealId;
  }

  /** @return the ad creative Id. */
  @NonNull
  public String getCreativeId() {
    return creativeId;
  }

  /** @return the bidder name. */
  @NonNull
  public String getBidderName() {
    return bidderName;
  }
}
