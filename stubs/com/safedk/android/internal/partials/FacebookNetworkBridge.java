package com.safedk.android.internal.partials;

import android.webkit.WebView;

/**
 * Stand-in for SafeDK's network bridge: it passes the page on to the WebView.
 */
public class FacebookNetworkBridge {

    public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data,
                                                  String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
