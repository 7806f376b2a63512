/*
 * Chooses the ad controller for a Smaato ad format. getFactory returns a fresh anonymous factory
 * on each call, and its createController yields a SmaatoAdController for banner, interstitial and
 * rewarded video alike.
 */
package app.bidding.smaato.controller;

import android.content.Context;

import com.facebook.biddingkit.gen.SmaatoAdFormat;

import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;

public abstract class AdControllerFactory {

    public abstract BidAdController createController(final SmaatoAdFormat format, final BidConfig bidConfig,
                                                    final Context context);

    public static AdControllerFactory getFactory() {
        return new AdControllerFactory() {

            @Override
            public BidAdController createController(SmaatoAdFormat format, BidConfig bidConfig,
                                                    Context context) {
                switch (format) {
                    case BANNER:
                        return new SmaatoAdController(context,bidConfig);
                    case INTERSTITIAL:
                        return new SmaatoAdController(context,bidConfig);
                    case REWARDED_VIDEO:
                        return new SmaatoAdController(context,bidConfig);
                    // Any other format value ends up here and throws IllegalStateException. A null
                    // format fails earlier, since switching on a null enum throws
                    // NullPointerException.
                    default:
                        throw new IllegalStateException(
                                "Ad Format not matched by Facebook controller");
                }
            }
        };
    }
}
