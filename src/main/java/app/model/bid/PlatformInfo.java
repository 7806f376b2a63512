package app.model.bid;

/**
 * The platform that a slot's ad is served by.
 */
public class PlatformInfo {
    /**
     * MaxBannerAdController overwrites it with 871 or 859 for the networks it knows.
     */
    public int platId;
}
