package com.pubmatic.sdk.webrendering;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for PubMatic's view helper; createCloseButton(Context) gives a close button.
 */
public class POBUIUtil {

    public static ImageView createCloseButton(Context context) {
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("close");
        return close;
    }
}
