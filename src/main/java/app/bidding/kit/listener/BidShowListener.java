package app.bidding.kit.listener;

/**
 * Hears a bid's ad show.
 */
public interface BidShowListener {
}
