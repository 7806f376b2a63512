/*
 * Callbacks an ad controller uses to report request, load, show, click, close, reward and bid
 * events.
 */
package app.bidding.core;

public interface AdEventListener {
    void onAdRequest();

    void onAdLoaded();

    void onAdLoadFailed();

    void onAdClick();

    void onAdShow();

    void onAdClosed();

    void onAdShowFailed(String message);

    void onAdRewarded(String reward);

    void onAdCompleted();

    void onAdBidAuction();

    void onAdBidPrice(int price);
}
