/*
 * Connects the IronSource demand-only SDK to the bidding framework. setConfig splits the id string
 * into app and placement ids, picks interstitial or rewarded format from the ad zone type, builds
 * the matching controller once, and initialises the SDK with consent. createAuctionBidder later
 * wraps the SDK's bidding token, the stored ids, the format, the platform id and the floor price
 * into an auction bidder. The inherited isCheck flag is raised only when both ids are non-empty.
 */
package ads.ironsource;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.biddingkit.gen.IronSourceAdFormat;
import com.ironsource.mediationsdk.IronSource;
import com.jh.utils.DebugLog;

import bidding.adapters.bidders.ironsource.core.IronSourceDemandBidder;
import ads.ironsource.controller.IronSourceControllerFactory;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;
import bidding.core.controller.BaseBidController;

public class IronSourceBidding extends BaseBidController {

    private IronSourceAdFormat adFormat;

    public IronSourceBidding(Context context) {
        bidType = 2;
        ctx = context;
    }

    // adIdVals is "appId,placementId"
    private void parseAdIds() {
        log(" setIDVals adIdVals : " + bidConfig.adIdVals);
        // Example: "123,abc" gives app id "123" and placement "abc". "123," drops the trailing
        // empty field and leaves one element, so the method returns with the ids and isCheck
        // untouched.
        String[] adID = bidConfig.adIdVals.split(",");
        if (adID.length < 2) {
            return;
        }
        mAppId = adID[0];
        mPlacementId = adID[1];
        // This method only ever sets isCheck and never clears it.
        if (!TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(mPlacementId)) {
            isCheck = true;
        }
    }

    private IronSourceAdFormat getAdFormat() {
        // Any zone type other than 1, such as 0 or 2, yields REWARDED_VIDEO.
        IronSourceAdFormat adFormat = IronSourceAdFormat.REWARDED_VIDEO;

        if (bidConfig.adzType == 1) {
            adFormat = IronSourceAdFormat.INTERSTITIAL;
        }

        return adFormat;
    }

    private void initSdk() {
        // This registers all three ad units in demand-only mode with the parsed app id. It runs on
        // every setConfig, and mAppId is still unset if parsing returned early.
        IronSource.initISDemandOnly(ctx, mAppId, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);

        boolean isEEA = com.jh.utils.ConsentManager.getInstance().isLocationEea(ctx);
        boolean allowPersonalAds = com.jh.utils.ConsentManager.getInstance().isAllowPersonalAds(ctx);
        // Consent is sent only for EEA users. Elsewhere no explicit consent value is set.
        if (isEEA) {
            if (allowPersonalAds) {
                IronSource.setConsent(true);
            } else {
                IronSource.setConsent(false);
            }
        }
    }

    private void log(String message) {
        // Messages logged before both configs are set are dropped silently.
        if (bidConfig == null || adzConfig == null) {
            return;
        }
        String  TAG = bidConfig.platformId + "------Ironsource " + adzConfig.adzCode + " controller";
        DebugLog.LogDByDebug(TAG + "-" + message);
    }


    @Nullable
    @Override
    public com.facebook.biddingkit.bidders.Bidder createAuctionBidder() {
        // The token is read when the bidder is built, not during setConfig, so it reflects the SDK
        // state at auction time.
        String biddingToken = IronSource.getISDemandOnlyBiddingData();
        IronSourceDemandBidder ironSourceDemandBidder = new IronSourceDemandBidder(mAppId,
                mPlacementId, adFormat, biddingToken);
        ironSourceDemandBidder.setPlatformId(bidConfig.platformId);
        ironSourceDemandBidder.setFloorPrice(bidConfig.floorPrice);
        return ironSourceDemandBidder.build();
    }

    @Override
    public void setConfig(AdzConfig adzCfg,BidConfig mBidConfig) {
        super.setConfig(adzCfg,mBidConfig);
        bidConfig = mBidConfig;
        parseAdIds();

        // Format and controller are fixed by the first setConfig. Later calls redo id parsing and
        // SDK init but keep the first format even if adzType changes.
        if (adFormat == null) {
            adFormat = getAdFormat();
            mCurrentAdController = IronSourceControllerFactory.create().createController(adFormat, ctx);
        }
        initSdk();
    }
}
