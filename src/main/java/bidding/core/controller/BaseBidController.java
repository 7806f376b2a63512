/*
 * Subclasses fill the configs through setConfig, supply an auction bidder and set
 * mCurrentAdController. A bidder then calls preLoadAd with a latch and reads getBidPrice after the
 * latch is released, and both calls go straight to the current controller.
 */
package bidding.core.controller;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;

import app.bidding.core.BidAdController;
import app.model.bid.PlatformInfo;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;

/**
 * Base of every bidding slot: holds the slot's configs, ids and ad controller, and lets a bidder
 * preload and price that controller.
 */
public abstract class BaseBidController {

    /**
     * Values of mPrepareState; the code here only moves it from NONE to PREPARING.
     */
    public static final int STATE_PREPARE_NONE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARE_SUCCESS = 2;

    protected int bidType;
    protected Context ctx;
    protected boolean isCheck;
    protected String mAppId, mPlacementId, mBidToken;
    protected AdzConfig adzConfig;
    protected BidConfig bidConfig;
    protected PlatformInfo adPlatConfig = new PlatformInfo();
    protected BidAdController mCurrentAdController;
    protected int mPrepareState = STATE_PREPARE_NONE;

    public interface PrepareListener {
        void onPrepareSuccess();
    }

    public void setConfig(AdzConfig adzConfig, BidConfig bidConfig) {
        this.adzConfig = adzConfig;
        this.bidConfig = bidConfig;
    }

    /**
     * Only marks the slot as preparing; the listener is not called here.
     */
    public void prepareAuction(PrepareListener prepareListener) {
        mPrepareState = STATE_PREPARING;
    }

    @Nullable
    public abstract com.facebook.biddingkit.bidders.Bidder createAuctionBidder();

    /**
     * mCurrentAdController must be set before this call; MaxBannerAdController, for one, counts
     * the latch down when its load succeeds or fails.
     */
    public void preLoadAd(CountDownLatch countDownLatch) {
        mCurrentAdController.awaitReady(countDownLatch);
    }

    /**
     * Read from the controller, so it should be called after the preload latch is released;
     * MaxBannerAdController returns 0 until a load succeeds.
     */
    public double getBidPrice() {
        return mCurrentAdController.getBidPrice();
    }
}
