package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's ad-choices view of a native ad.
 */
public class AdOptionsView extends FrameLayout {

    /**
     * Empty here; the SDK shows the AdChoices icon in this view.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
