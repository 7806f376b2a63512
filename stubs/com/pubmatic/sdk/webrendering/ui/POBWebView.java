package com.pubmatic.sdk.webrendering.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * Stand-in for PubMatic's ad WebView: its back key goes to the listener set by
 * setWebViewBackPress, when there is one.
 */
public class POBWebView extends WebView {

    public interface WebViewBackPress {
        void onBackPress();
    }

    private WebViewBackPress backPressListener;

    public POBWebView(Context context) {
        super(context);
    }

    public void setWebViewBackPress(WebViewBackPress listener) {
        backPressListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressListener != null) {
            backPressListener.onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
