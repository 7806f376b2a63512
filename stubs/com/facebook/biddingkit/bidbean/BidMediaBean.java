package com.facebook.biddingkit.bidbean;

import java.util.List;

/**
 * Stand-in for the Bidding Kit's bid media: what a won bid shows (1 = HTML content, 2 = an image
 * with a CTA URL) and the trackers to call on impression and click.
 */
public class BidMediaBean {

    private final int mediaType;
    private final String mediaContent, imgUrl, ctaUrl;
    private final List<String> clicktrackers, impressiontrackers;

    public BidMediaBean(int mediaType, String mediaContent, String imgUrl, String ctaUrl,
                        List<String> clicktrackers, List<String> impressiontrackers) {
        this.mediaType = mediaType;
        this.mediaContent = mediaContent;
        this.imgUrl = imgUrl;
        this.ctaUrl = ctaUrl;
        this.clicktrackers = clicktrackers;
        this.impressiontrackers = impressiontrackers;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaContent() {
        return mediaContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public List<String> getClicktrackers() {
        return clicktrackers;
    }

    public List<String> getImpressiontrackers() {
        return impressiontrackers;
    }
}
