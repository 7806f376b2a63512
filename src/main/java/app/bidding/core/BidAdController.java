/*
 * Base for per-network ad controllers. Subclasses must implement container, listener, load, show
 * and release. onBidResult and awaitReady default to doing nothing and getBidPrice to returning 0,
 * so callers get those defaults unless a subclass overrides them.
 */
package app.bidding.core;

import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public abstract class BidAdController {

    public abstract void setContainer(final ViewGroup container);

    public void onBidResult(final boolean bidSuccess, final double bidPrice,
                            final int statusCode, final Map<String, Object> auctionMetrics) {
    }

    public abstract void setAdListener(final AdEventListener adEventListener);

    public abstract void loadAd(final com.facebook.biddingkit.gen.Bid auctionResponse);

    public void awaitReady(final CountDownLatch countDownLatch) {
    }

    public double getBidPrice() {
        return 0;
    }

    public abstract void showAd();

    public abstract void freeAd();

}
