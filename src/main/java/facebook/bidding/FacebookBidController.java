/*
 * Builds Facebook bidding-kit bidders for one ad slot, and the ad controller that later loads the
 * winning bid. The constructor starts a bid-token fetch and the SDK initialisation. Both of their
 * callbacks, and the id parsing done in setConfig, rerun updateReadyState. That method marks the
 * slot ready only once an app id, a placement id and a token are all present, in whatever order
 * they arrive. setConfig must run before createAuctionBidder, because the bidder reads the parsed
 * ids, the chosen format and bidConfig.
 */
package facebook.bidding;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.jh.utils.DebugLog;

import app.bidding.core.BidTokenTask;
import app.bidding.core.TokenCallback;
import facebook.bidding.ad.AdControllerFactory;
import adsbid.adapters.bidders.kit.facebook.builder.FacebookAuctionBidder;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;
import bidding.core.controller.BaseBidController;
import adsbid.core.manager.AdRotationManager;
import adsbid.core.sdk.SdkManager;

public class FacebookBidController extends BaseBidController {
    /**
     * Set by the first setConfig call only; later calls keep this format and the controller that
     * was created with it.
     */
    private FacebookAdBidFormat bidFormat;
    TokenCallback bidTokenListener = new TokenCallback() {
        @Override
        public void onTokensReady(String bidderName, String token) {
            mBidToken = token;
            updateReadyState();
        }
    };


    public FacebookBidController(Context context) {
        bidType= 2;
        this.ctx =context;
        // The context is kept as given and handed to the ad controllers, which cast it to
        // Activity, so it must be an Activity.
        initSdk(ctx.getApplicationContext());

    }

    private void updateReadyState(){
        // isCheck is only ever set to true here and never cleared, so once all three values have
        // been non-empty the slot stays ready.
        if(!(TextUtils.isEmpty(mAppId)||TextUtils.isEmpty(mPlacementId)||TextUtils.isEmpty(mBidToken))){
            isCheck = true;
        }
    }

    private void initSdk(Context applicationContext) {
        BidTokenTask task = new BidTokenTask(ctx, bidTokenListener);
        task.execute(new Boolean[]{false, true});

        SdkManager.getInstance().initSDK(applicationContext, null, null, new SdkManager.SdkInitListener() {
            @Override
            public void onInitSucceed(String reason) {
                updateReadyState();

            }

            @Override
            public void onInitFail(String reason) {}
        });

    }

    private FacebookAdBidFormat getAdFormat() {
        FacebookAdBidFormat type = FacebookAdBidFormat.REWARDED_VIDEO;

        // For slot type 0, integer division also matches five-digit platform ids that share the
        // prefix, e.g. 73712 / 100 = 737 gives BANNER_HEIGHT_50. A type 0 slot matching neither
        // id, and any type other than 0 or 1, falls back to REWARDED_VIDEO.
        switch (bidConfig.adzType) {
            case 0:
                if (bidConfig.platformId == 737 ||
                        (bidConfig.platformId / 100 == 737)) {
                    type = FacebookAdBidFormat.BANNER_HEIGHT_50;
                }else if (bidConfig.platformId == 854 ||
                        (bidConfig.platformId / 100 == 854)) {
                    type = FacebookAdBidFormat.NATIVE_BANNER;
                }
                break;
            case 1:
                type = FacebookAdBidFormat.INTERSTITIAL;
                break;

            default:
                break;
        }

        return type;

    }

    private void log(String string) {
        if(bidConfig==null||adzConfig==null)
            return;
        String adz = bidConfig.platformId + "------Facebook " + adzConfig.adzCode + " controller";
        DebugLog.LogDByDebug(adz + "-" + string);
    }

    /**
     * 分拆在Facebook平台设置的ids
     */
    private void parseAdIds() {
        String adIdsVal = bidConfig.adIdVals;
        log(" setIDVals adIdVals : " + adIdsVal);
        String[] adIds = adIdsVal.split(",");
        // At least two comma-separated entries are required, but only the first is read; with
        // fewer entries the ids keep their previous values.
        if (adIds.length < 2) return;
        mPlacementId = adIds[0];
        // The app id is the first entry up to its first underscore, e.g. "111_222,x" gives
        // placement "111_222" and app id "111".
        mAppId = adIds[0].split("_")[0];
        updateReadyState();


    }


    @Override
    @Nullable
    public com.facebook.biddingkit.bidders.Bidder createAuctionBidder() {
        //横幅已展示过则不参与竞价
        if (bidConfig.adzType == 0 &&
                !AdRotationManager.getInstance().fbBannerRota) {
            log("Can't create bidder because facebook banner has shown");
            return null;
        }
        FacebookAuctionBidder auctionBidder = new FacebookAuctionBidder(mAppId, mPlacementId, bidFormat, mBidToken);
        auctionBidder.setPlatformId(bidConfig.platformId);
        auctionBidder.setFloorPrice(bidConfig.floorPrice);
        return auctionBidder.build();
    }

    /**
     * 先解析出FB对应的AppId和PlacementId
     */
    @Override
    public void setConfig(AdzConfig adzConfig, BidConfig bidConfig) {
        super.setConfig(adzConfig, bidConfig);

        this.bidConfig =bidConfig;
        parseAdIds();
        FacebookAdBidFormat currentFormat = getAdFormat();
        if(bidFormat==null){
            bidFormat= currentFormat;
            mCurrentAdController=AdControllerFactory.getFactory().createController(bidFormat,bidConfig,ctx);
        }


    }
}
