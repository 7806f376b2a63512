/*
 * Maps an IronSource ad format to the controller that loads and shows it. create returns an
 * anonymous factory whose method builds a new interstitial or rewarded-video controller on each
 * call.
 */
package ads.ironsource.controller;

import android.content.Context;

import com.facebook.biddingkit.gen.IronSourceAdFormat;

import app.bidding.core.BidAdController;

public abstract class IronSourceControllerFactory {

    public abstract BidAdController createController(IronSourceAdFormat adFormat, Context context);

    public static IronSourceControllerFactory create() {

        return new IronSourceControllerFactory() {

            @Override
            public BidAdController createController(IronSourceAdFormat format, Context context) {
                // Any other format throws IllegalStateException, and a null format throws
                // NullPointerException from the enum switch.
                switch (format) {
                    case INTERSTITIAL:
                        return new IronSourceInterstitialController();
                    case REWARDED_VIDEO:
                        return new IronSourceRewardedVideoController();
                    default:
                        throw new IllegalStateException("Ad Format not matched by IronSource controller");
                }
            }
        };
    }
}
