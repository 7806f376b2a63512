package app.bidding.kit.listener;

/**
 * Hears a bid's ad load.
 */
public interface BidLoadListener {
}
