package bidding.core.config;

/**
 * One bidding platform's settings for an ad zone: its ids ("a,b"), zone type, platform id and
 * floor price.
 */
public class BidConfig {
    /**
     * Comma-separated; MaxBannerAdController uses only the first id.
     */
    public String adIdVals;
    public int adzType;
    public int platformId;
    public String floorPrice;
}
