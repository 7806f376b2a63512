/*
 * Builds the bid ad controller for a numeric ad format through an anonymous subclass that create()
 * returns. Format 0 picks a banner, native-banner or interstitial controller from the config's
 * platform id. Formats 1, 2 and 4 map to the interstitial, app-open and native controllers, and
 * any other format throws IllegalStateException. Each call returns a new controller that holds the
 * given context, config and platform info.
 */
package app.ads.applovin.controller;

import android.content.Context;

import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;
import app.model.bid.PlatformInfo;

public abstract class AdControllerFactory {

    public static AdControllerFactory create() {
        return new AdControllerFactory() {
            public BidAdController createController(int type, BidConfig config, PlatformInfo platformInfo, Context context) {
                switch (type){
                    case 0:
                        // a platform id may also carry two extra trailing digits
                        if(config.platformId == 859 || (config.platformId / 100) == 859){
                            return new MaxBannerAdController(context, config, platformInfo);
                        } else if(config.platformId == 145 || (config.platformId / 100) == 145){
                            return new MaxNativeBannerAdController(context, config, platformInfo);
                        }
                        return new MaxInterstitialAdController(context, config, platformInfo);

                    case 1:
                        return new MaxInterstitialAdController(context, config, platformInfo);
                    case 2:
                        return new MaxAppOpenAdController(context, config, platformInfo);
                    case 4:
                        return new MaxNativeAdController(context, config, platformInfo);
                    default:
                        throw new IllegalStateException("Ad Format not matched by Facebook controller");
                }
            }
        };
    }

    public abstract BidAdController createController(int type, BidConfig config, PlatformInfo platformInfo, Context context);

}
