package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for AppLovin MAX's native ad: the texts and media aspect ratio of a fill. The fill
 * carries no image, media or options view.
 */
public class MaxNativeAd {

    private final String title;
    private final String body;
    private final String callToAction;
    private final float mediaContentAspectRatio;

    public MaxNativeAd(String title, String body, String callToAction, float mediaContentAspectRatio) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public MaxNativeAdImage getMainImage() {
        return null;
    }

    /**
     * Always null here; in MAX the mediated network supplies media and options views.
     */
    public View getMediaView() {
        return null;
    }

    public View getOptionsView() {
        return null;
    }

    /** An image of the ad; the stand-in's fills have none. */
    public static class MaxNativeAdImage {

        private final Drawable drawable;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
