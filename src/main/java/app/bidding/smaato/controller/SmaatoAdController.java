/*
 * Renders a won Smaato bid as a 320x50 dp ad. loadAd hands the bid to the UI thread, where
 * handleBidResponse builds either a WebView holding the HTML creative or, after a Volley image
 * download, an ImageView, and reports onAdLoaded or onAdLoadFailed to the listener. showAd places
 * that layout into the container and fires impression trackers, while clicks open the landing page
 * in another activity and fire click trackers. The context must be an Activity because loadAd,
 * showAd and freeAd cast it to post work to the UI thread; set the listener and container before
 * loadAd and call freeAd to tear down.
 */
package app.bidding.smaato.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleySingleton;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.facebook.biddingkit.bidbean.BidMediaBean;
import com.jh.utils.DebugLog;
import com.weltaria.common.UserApp;
import com.weltaria.common.utils.CommonUtil;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.partials.FacebookNetworkBridge;
import com.safedk.android.utils.Logger;

import java.util.List;

import app.bidding.bidders.response.BidResponse;
import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;

public class SmaatoAdController extends BidAdController {

    private Context context;
    private ViewGroup adContainer;
    private BidConfig bidConfig;

    /**
     * Built by loadHtmlAd or showImageAd, attached by showAd and cleared by freeAd; while it is
     * null, showAd attaches nothing.
     */
    private RelativeLayout adLayout;

    private AdEventListener listener;

    /**
     * Bid creative kept from handleBidResponse; the tracker methods read their URL lists from it.
     */
    private BidMediaBean mediaBean;

    /**
     * Held so freeAd can cancel a download still in flight.
     */
    private ImageRequest imageRequest;
    /**
     * Obtained in handleBidResponse; image loads and tracker requests are queued through it.
     */
    private VolleySingleton volleyQueue;

    /**
     * One-shot gates. adLoaded is set on each successful load and consumed by the first impression
     * report, so impression trackers go out once per load. clickSent is armed by each show and
     * consumed by the next click, so a second click after one show still calls onAdClick but sends
     * no trackers.
     */
    private boolean clickSent, adLoaded;

    public SmaatoAdController(Context context, BidConfig bidConfig) {
        this.context = context;
        this.bidConfig = bidConfig;
    }


    /**
     * auctionResponse must be a BidResponse, otherwise the cast throws ClassCastException. A bid
     * without a media bean fails the load immediately.
     */
    private void handleBidResponse(com.facebook.biddingkit.gen.Bid auctionResponse) {
        BidMediaBean bid = ((BidResponse) auctionResponse).getMediaBean();

        if (bid != null) {
            this.mediaBean = bid;
            volleyQueue = VolleySingleton.getInstance(UserApp.curApp());
            int mediaType = mediaBean.getMediaType();
            // Media type 1 is HTML and 2 is an image; any other type fails the load.
            switch (mediaType) {
                case 1:
                    loadHtmlAd();
                    break;
                case 2:
                    loadImageAd();
                    break;
                default:
                    if (listener != null) {
                        listener.onAdLoadFailed();
                    }
                    break;
            }

        } else {
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }
    }

    private void logDebug(String logStr) {
        DebugLog.LogDByDebug(bidConfig.platformId + "------Smaato Banner -" + logStr);
    }


    private void loadHtmlAd() {
        String content = mediaBean.getMediaContent();
        // An empty or null creative fails the load. Otherwise the WebView is built here on the UI
        // thread, where loadAd posts this work.
        if (!TextUtils.isEmpty(content)) {
            WebView webView = new WebView(context);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            WebSettings webSet = webView.getSettings();
            // Creative scripts may use DOM storage and open windows without a user action.
            webSet.setJavaScriptEnabled(true);

            webSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSet.setDefaultTextEncodingName("utf-8");

            webSet.setDomStorageEnabled(true);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSet.setMixedContentMode(WebSettings.LOAD_NORMAL);
            }

            webSet.setLoadsImagesAutomatically(true);
            webSet.setBlockNetworkImage(false);
            webSet.setLoadWithOverviewMode(true);
            webSet.setJavaScriptCanOpenWindowsAutomatically(true);
            // The gesture requirement for media playback is lifted only on API 17 and newer, where
            // the setter exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSet.setMediaPlaybackRequiresUserGesture(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            } else {
                webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView webView,
                                               SslErrorHandler handler, SslError sslError) {
                    // Only logs; the default WebViewClient handling then cancels the request, so a
                    // page with a certificate error does not load.
                    logDebug("onReceivedSslError " + sslError.toString());
                    super.onReceivedSslError(webView, handler, sslError);
                }


                // Opens every navigation outside the WebView and counts it as a click.
                public boolean handleUrlLoading(WebView view, String uri) {
                    logDebug(" shouldOverrideUrlLoading Url " + uri);
                    if (!TextUtils.isEmpty(uri)) {
                        Uri url = Uri.parse(uri);
                        openLandingPage(url);
                    }
                    // Returning true even for an empty URI keeps the WebView from navigating on
                    // its own.
                    return true;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    CreativeInfoManager.onResourceLoaded("com.facebook", view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    {
                        Logger.d("Facebook|SafeDK: Execution> LuvPO/XspCM/jtBXd/fv/uvPO/jtBXd/jtBXd$jtBXd;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
                        CreativeInfoManager
                                .onWebViewPageFinished("com.facebook", view, url);
                        super.onPageFinished(view, url);
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                                  WebResourceRequest webResourceRequest) {
                    // Both interception overloads pass the default response through
                    // CreativeInfoManager and return whatever it returns in place of the default.
                    return CreativeInfoManager.onWebViewResponseWithHeaders("com.facebook", webView, webResourceRequest,
                            super.shouldInterceptRequest(webView, webResourceRequest));
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                    return CreativeInfoManager.onWebViewResponse("com.facebook", webView, url, super.shouldInterceptRequest(webView, url));
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.d("Facebook|SafeDK: Execution> LuvPO/XspCM/jtBXd/fv/uvPO/jtBXd/jtBXd$jtBXd;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Ljava/lang/String;)Z");
                    // Navigation goes through handleUrlLoading, whose result is always true, and
                    // that result is also reported to CreativeInfoManager before being returned.
                    boolean result = handleUrlLoading(view, url);
                    CreativeInfoManager.onOverrideUrlLoading("com.facebook", view, url, result);
                    return result;
                }

            });

            adLayout = new RelativeLayout(context);
            // The WebView gets a fixed 320 by 50 box, with both sides passed through
            // CommonUtil.dip2px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtil.dip2px(context, 320.0f),
                    CommonUtil.dip2px(context, 50.0f));
            adLayout.addView(webView, layoutParams);

            // Null base URL and history URL. The load is only started here, so onAdLoaded below
            // fires before the page has finished rendering.
            FacebookNetworkBridge.webviewLoadDataWithBaseURL(webView, null, content, "text/html", "utf-8", null);
            adLoaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        } else {
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }
    }


    private void loadImageAd() {
        String url = mediaBean.getImgUrl();
        // A missing image URL fails the load at once. Otherwise success is reported only after the
        // download, from showImageAd.
        if (!TextUtils.isEmpty(url)) {
            // A max width and height of 0 tell Volley not to downscale, and RGB_565 uses two bytes
            // per pixel with no alpha. A null bitmap or a Volley error both end in onAdLoadFailed.
            imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    if (bitmap != null) {
                        logDebug(" onResponse \u8bf7\u6c42\u56fe\u7247\u6210\u529f");
                        showImageAd(bitmap, mediaBean);
                    } else {
                        logDebug(" onResponse \u8bf7\u6c42\u56fe\u7247\u9519\u8bef");
                        if (listener != null) {
                            listener.onAdLoadFailed();
                        }
                    }
                }
            }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    logDebug(" onResponse \u8bf7\u6c42\u56fe\u7247\u9519\u8bef");
                    if (listener != null) {
                        listener.onAdLoadFailed();
                    }

                }
            });
            // Volley delivers the response callbacks on the main thread, so showImageAd builds its
            // views there.
            volleyQueue.addToRequestQueue(imageRequest);
        } else {
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }

    }


    /**
     * onAdClick and the click trackers come after startActivity inside the try. If the intent
     * cannot be started, for example because no app handles the URI, the exception is printed and
     * neither is reported.
     */
    private void openLandingPage(Uri url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            startActivityWithClickDetection(context, intent);
            if (listener != null) {
                listener.onAdClick();
            }
            fireClickTrackers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fires a GET to a tracking URL. The response and any error are only logged; the caller
     * neither waits for nor retries it.
     */
    private void sendTracker(String trackerUrl) {
        StringRequest stringRequest = new StringRequest(trackerUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        logDebug(" onResponse ");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                logDebug(" onErrorResponse " + error);
            }
        });
        volleyQueue.addToRequestQueue(stringRequest);
    }


    /**
     * Called from showAd after the layout is attached. It notifies the listener, arms the click
     * gate and sends impression trackers if this load has not reported them yet.
     */
    private void onAdShown() {
        if (listener != null) {
            listener.onAdShow();
        }
        clickSent = true;
        fireImpressionTrackers();
    }

    private void fireClickTrackers() {
        // Example: load, show, click, click sends click trackers on the first click only; showing
        // again re-arms them.
        if (clickSent) {
            clickSent = false;
            List<String> clickTrackers = mediaBean.getClicktrackers();
            for (String url : clickTrackers
            ) {
                sendTracker(url);
            }
        }
    }

    private void fireImpressionTrackers() {
        // Example: load, then show twice, sends impression trackers on the first show only; a
        // fresh load sets adLoaded again.
        if (adLoaded) {
            adLoaded = false;
            List<String> impressionTrackers = mediaBean.getImpressiontrackers();
            for (String url : impressionTrackers
            ) {
                sendTracker(url);
            }
        }
    }


    /**
     * The parameter shadows the field and is captured by the click listener, so clicks use the
     * bean that was current when the view was built.
     */
    private void showImageAd(Bitmap bitmap, final BidMediaBean mediaBean) {

        adLayout = new RelativeLayout(context);

        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logDebug(" onAdClicked ");
                String ctaUrl = mediaBean.getCtaUrl();
                // Taps on an image without a CTA URL are ignored: no landing page, no onAdClick
                // and no trackers.
                if (!TextUtils.isEmpty(ctaUrl)) {
                    Uri url = Uri.parse(ctaUrl);
                    openLandingPage(url);
                }

            }
        });
        imageView.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtil.dip2px(context, 320.0f),
                CommonUtil.dip2px(context, 50.0f));
        adLayout.addView(imageView, layoutParams);
        adLoaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }

    }


    @Override
    public void setAdListener(AdEventListener adEventListener) {
        this.listener = adEventListener;

    }

    @Override
    public void setContainer(ViewGroup container) {
        this.adContainer = container;
    }

    @Override
    public void showAd() {
        logDebug(" showAdView ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adContainer != null) {
                    // The container is emptied even when adLayout is still null, so showing before
                    // a load clears it without adding anything.
                    adContainer.removeAllViews();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, CommonUtil.dip2px(UserApp.curApp(), 50.0F));
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    if (adLayout != null) {
                        adLayout.setLayoutParams(layoutParams);
                        adContainer.addView(adLayout);
                        onAdShown();

                    }
                }

            }
        });

    }

    @Override
    public void loadAd(final com.facebook.biddingkit.gen.Bid auctionResponse) {
        logDebug(" loadAd ");
        // onAdRequest is reported synchronously on the caller's thread. The bid itself is handled
        // later on the UI thread, where the WebView has to be created.
        if (listener != null) {
            listener.onAdRequest();
        }
        // adIdVals must split into at least two comma-separated parts, or indexing [1] throws
        // ArrayIndexOutOfBoundsException.
        String[] idStrings = bidConfig.adIdVals.split(",");
        final String adUnitId = idStrings[1];

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleBidResponse(auctionResponse);
            }
        });
    }

    @Override
    public void freeAd() {
        logDebug(" freeAd");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaches the view, destroys an HTML ad's WebView and drops the queue reference;
                // cancelling imageRequest keeps a late image from reaching showImageAd.
                if (adLayout != null) {
                    if (adLayout.getChildAt(0) instanceof WebView) {
                        ((WebView) adLayout.getChildAt(0)).destroy();
                    }

                    if (adContainer != null) {
                        adContainer.removeView(adLayout);
                    }
                    // With adLayout cleared, a later showAd adds nothing until another load builds
                    // a new layout.
                    adLayout = null;
                }
                if (volleyQueue != null) {
                    volleyQueue = null;
                }
                if (imageRequest != null) {
                    imageRequest.cancel();
                    imageRequest = null;
                }

            }
        });
    }

    /**
     * Returns quietly on a null intent. Otherwise the intent is passed to
     * BrandSafetyUtils.detectAdClick before the activity is started.
     */
    public static void startActivityWithClickDetection(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.facebook");
        context.startActivity(intent);
    }
}
