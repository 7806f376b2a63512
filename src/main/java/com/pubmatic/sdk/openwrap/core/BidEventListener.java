package com.pubmatic.sdk.openwrap.core;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.POBError;

/** Interface definition for a callback to be invoked for a bid event */
public interface BidEventListener {

  /**
   * Called when a bid has been received.
   *
   * @param bidEvent {@link POBBidEvent} used for fetching demands.
   * @param response {@link BidResponse} that was received.
   */
  void onBidReceived(@NonNull POBBidEvent bidEvent, @NonNull BidResponse response);

  /**
   * Called when pubmatic sdk failed to get a bid.
   *
   * @param bidEvent {@link POBBidEvent} used for fetching demands.
   * @param error {@link POBError} which occured.
   */
  void onBidFailed(@NonNull POBBidEvent bidEvent, @NonNull POBError error);
}
