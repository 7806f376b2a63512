package com.pubmatic.sdk.video.vastmodels;

/**
 * Stand-in for PubMatic's VAST companion ad: its size as given in the VAST text and its rendering
 * mode.
 */
public class CompanionAd {

    private final String width;
    private final String height;
    private final String renderingMode;

    public CompanionAd(String width, String height, String renderingMode) {
        this.width = width;
        this.height = height;
        this.renderingMode = renderingMode;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getRenderingMode() {
        return renderingMode;
    }
}
