package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.safedk.android.utils.Logger;

/**
 * Stand-in for SafeDK's creative tracking: it logs what an ad WebView does and hands responses
 * back unchanged.
 */
public class CreativeInfoManager {

    public static void onResourceLoaded(String sdkPackage, WebView webView, String url) {
        Logger.d("onResourceLoaded " + sdkPackage + " " + url);
    }

    public static void onWebViewPageFinished(String sdkPackage, WebView webView, String url) {
        Logger.d("onWebViewPageFinished " + sdkPackage + " " + url);
    }

    public static void onOverrideUrlLoading(String sdkPackage, WebView webView, String url, boolean result) {
        Logger.d("onOverrideUrlLoading " + sdkPackage + " " + url + " " + result);
    }

    public static WebResourceResponse onWebViewResponse(String sdkPackage, WebView webView, String url,
                                                        WebResourceResponse response) {
        return response;
    }

    public static WebResourceResponse onWebViewResponseWithHeaders(String sdkPackage, WebView webView,
                                                                   WebResourceRequest request,
                                                                   WebResourceResponse response) {
        return response;
    }
}
