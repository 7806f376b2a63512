package app.bidding.kit.config;

/**
 * How long a bidder waits for a preloaded ad's price.
 */
public class TimeoutConfig {

    /**
     * Five seconds in milliseconds, the same for every bidder.
     */
    private static final long BID_TIMEOUT_MS = 5000;

    public static long getTimeout() {
        return BID_TIMEOUT_MS;
    }
}
