package com.pubmatic.sdk.webrendering.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * Stand-in for PubMatic's ad WebView: its back key goes to the listener set by
 * setWebViewBackPress, when there is one.
 */
public class Ib extends WebView {

    public interface jtBXd {
        void fv();
    }

    private jtBXd backPressListener;

    public Ib(Context context) {
        super(context);
    }

    public void setWebViewBackPress(jtBXd listener) {
        backPressListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressListener != null) {
            backPressListener.fv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
