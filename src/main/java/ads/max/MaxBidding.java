/*
 * Connects AppLovin MAX to the bidding framework. setConfig takes the app id from the first
 * comma-separated field, starts the shared MAX SDK initialisation and builds an ad controller for
 * the zone type through a factory. isCheck is raised once an app id exists and either init has
 * succeeded or the zone type is 2. createAuctionBidder copies the platform id into the platform
 * config and builds a MAX auction bidder from the app id, the ad type and this controller.
 */
package ads.max;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.jh.utils.DebugLog;

import bidding.adapters.bidders.max.core.MaxAuctionBidder;
import app.ads.applovin.controller.AdControllerFactory;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;
import bidding.core.controller.BaseBidController;
import bidding.core.sdk.MaxSdkManager;

public class MaxBidding extends BaseBidController {

    private int adType;

    public MaxBidding(Context context) {
        bidType = 0;
        ctx = context;
    }

    private void parseAdIds() {
        log(" setIDVals adIdVals : " + bidConfig.adIdVals);
        String[] adID = bidConfig.adIdVals.split(",");
        // split returns an empty array only for input made of commas, such as ",". "abc,def"
        // yields app id "abc".
        if (adID.length < 1) {
            return;
        }
        mAppId = adID[0];
        checkReady();
    }

    // Ready once an app id is set and the SDK has initialised, or right away for ad zone type 2
    private void checkReady() {

        if (TextUtils.isEmpty(mAppId)) {
            return;
        }

        // mBidToken serves as the init flag, set by the success callback. Example: zone type 2
        // with an app id is ready at once, while type 1 waits for onInitSucceed.
        if (TextUtils.isEmpty(mBidToken) && bidConfig.adzType != 2) {
            return;
        }

        isCheck = true;
    }

    @Override
    public void setConfig(AdzConfig adzCfg, BidConfig mBidConfig) {
        super.setConfig(adzCfg,mBidConfig);
        bidConfig = mBidConfig;
        parseAdIds();

        // This must follow parseAdIds, because the init callback's checkReady needs the app id set
        // above.
        initSdk();

        adType = bidConfig.adzType;
        // Unlike the format in IronSourceBidding, a new controller is built on every setConfig
        // call.
        mCurrentAdController = AdControllerFactory.create().createController(adType, bidConfig, adPlatConfig, ctx);
    }

    private void initSdk() {
        // The mediation provider is set before initSDK so it is in place when init starts.
        AppLovinSdk.getInstance(ctx).setMediationProvider("max");
        MaxSdkManager.getInstance().initSDK(ctx, new MaxSdkManager.InitListener() {
            @Override
            public void onInitSucceed(AppLovinSdkConfiguration config) {
                log(" onInitSucceed ");
                mBidToken = "success";
                checkReady();
            }

            @Override
            public void onInitFail() {

            }
        });

    }


    private void log(String message) {
        if (bidConfig == null || adzConfig == null) {
            return;
        }
        String  TAG = bidConfig.platformId + "------Max" + " " + adzConfig.adzCode + " controller";
        DebugLog.LogDByDebug(TAG + "-" + message);
    }

    private void setPlatformId() {
        adPlatConfig.platId = bidConfig.platformId;
    }

    @Nullable
    @Override
    public com.facebook.biddingkit.bidders.Bidder createAuctionBidder() {

        // The platform id is copied into adPlatConfig on every auction, so a changed bidConfig is
        // picked up.
        setPlatformId();

        MaxAuctionBidder bidder = new MaxAuctionBidder(ctx, mAppId, adType, this);
        bidder.setFloorPrice(bidConfig.floorPrice);
        bidder.setPlatformId(bidConfig.platformId);
        return bidder.build();
    }

}
