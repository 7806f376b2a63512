/*
 * Configures Smaato bidding for one ad slot. setConfig parses the placement and ad unit ids, maps
 * the slot type to an ad format and builds the ad controller through AdControllerFactory.
 * createAuctionBidder then wraps those ids, that format and the floor price in a network bid
 * request, so setConfig must come first. prepareAuction reports success at once.
 */
package app.bidding.smaato;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.biddingkit.gen.SmaatoAdFormat;
import com.jh.utils.DebugLog;

import app.bidding.bidders.network.request.NetworkBidRequest;
import app.bidding.smaato.controller.AdControllerFactory;
import bidding.core.controller.BaseBidController;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;

public class SmaatoBidController extends BaseBidController {

    private SmaatoAdFormat adFormat;
    private String placementId, adUnitId;


    public SmaatoBidController(Context context) {
        bidType = 1;
        this.ctx = context;
    }


    /**
     * Expects adIdVals as "placement,adUnit", so "abc,def" gives placementId abc and adUnitId def.
     * String.split drops trailing empty parts, so "abc," yields one part and returns early,
     * leaving the ids and isCheck untouched. isCheck only turns true when both ids are non-empty.
     */
    private void parseAdIds() {
        log(" setIDVals adIdVals : " + bidConfig.adIdVals);
        String[] idStrings = bidConfig.adIdVals.split(",");
        if (idStrings.length < 2) return;
        this.placementId = idStrings[0];
        this.adUnitId = idStrings[1];
        if (!TextUtils.isEmpty(placementId) && !TextUtils
                .isEmpty(adUnitId))
            isCheck = true;
    }

    /**
     * adzType 0 maps to banner, 1 to interstitial and any other value to rewarded video.
     */
    private SmaatoAdFormat resolveFormat() {
        SmaatoAdFormat adFormat = SmaatoAdFormat.REWARDED_VIDEO;
        switch (bidConfig.adzType) {
            case 0:
                adFormat = SmaatoAdFormat.BANNER;
                break;
            case 1:
                adFormat = SmaatoAdFormat.INTERSTITIAL;
                break;
            default:
                break;
        }

        return adFormat;
    }

    @Override
    @Nullable
    public com.facebook.biddingkit.bidders.Bidder createAuctionBidder() {
        NetworkBidRequest.NetworkBidRequestBuilder
                bidRequestBuilder = new NetworkBidRequest.NetworkBidRequestBuilder(placementId,
                adUnitId, adFormat);
        bidRequestBuilder.setPlatformCode(886);
        bidRequestBuilder.setFloorPrice(bidConfig.floorPrice);
        return bidRequestBuilder.build();
    }


    @Override
    public void prepareAuction(PrepareListener prepareListener) {
        super.prepareAuction(prepareListener);
        mPrepareState = STATE_PREPARE_SUCCESS;
        prepareListener.onPrepareSuccess();
    }

    @Override
    public void setConfig(AdzConfig adzConfig, BidConfig bidConfig) {
        super.setConfig(adzConfig, bidConfig);
        // bidConfig is stored before parseAdIds reads it, and adFormat is resolved before it picks
        // the controller.
        this.bidConfig = bidConfig;

        parseAdIds();

        adFormat = resolveFormat();
        clearState();
        mCurrentAdController = AdControllerFactory.getFactory()
                .createController(adFormat, this.bidConfig, ctx);
    }


    private void log(String content) {
        // Logs made before setConfig supplies both configs are silently dropped.
        if (bidConfig == null || adzConfig == null) {
            return;
        }
        String logStr = bidConfig.platformId + "------Smaato "
                + adzConfig.adzCode + " controller";

        DebugLog.LogDByDebug(logStr + "-" + content);
    }

    private void clearState() {
    }

}
