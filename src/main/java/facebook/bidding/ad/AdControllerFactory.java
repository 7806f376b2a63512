/*
 * Maps a Facebook bid format to the controller that loads and shows that kind of ad, with one
 * class each for rewarded video, interstitial, banner and native banner. Each getFactory call
 * returns a new anonymous factory, and the caller keeps the controller it creates.
 */
package facebook.bidding.ad;

import android.content.Context;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import app.bidding.core.BidAdController;
import bidding.core.config.BidConfig;

public abstract class AdControllerFactory {
    public abstract BidAdController createController(FacebookAdBidFormat bidFormat, BidConfig config, Context context);

    public static AdControllerFactory getFactory(){
        return new AdControllerFactory() {
            @Override
            public BidAdController createController(FacebookAdBidFormat bidFormat, BidConfig config, Context context) {
                switch (bidFormat) {
                    case REWARDED_VIDEO:
                        return new RewardedVideoController(context, config);

                    case INTERSTITIAL:
                        return new InterstitialController(context, config);

                    case BANNER_HEIGHT_50:
                        return new BannerController(context, config);
                    case NATIVE_BANNER:
                        return new NativeBannerController(context, config);
                    // Any other format throws, so the bid controller's getAdFormat must yield only
                    // the four formats handled above.
                    default:
                        throw new IllegalStateException("Ad Format not matched by Facebook controller");

                }

            }
        };

    }
}
