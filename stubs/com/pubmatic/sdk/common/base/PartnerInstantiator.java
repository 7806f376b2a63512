package com.pubmatic.sdk.common.base;

import com.pubmatic.sdk.common.network.NetworkRequest;
import com.pubmatic.sdk.common.network.RequestParams;
import com.pubmatic.sdk.common.renderer.BannerAdRenderer;
import com.pubmatic.sdk.common.renderer.FullscreenAdRenderer;
import com.pubmatic.sdk.common.renderer.SkippableAdRenderer;

import java.util.List;

/**
 * Stand-in for PubMatic's partner instantiator: gives a partner's bidder and the renderers for its
 * bids of type T.
 */
public interface PartnerInstantiator<T> {

    Bidder<T> getBidder();

    BannerAdRenderer createBannerAd(T bid);

    SkippableAdRenderer createSkipDialog(T bid);

    FullscreenAdRenderer createFullscreenAd(T bid);

    NetworkRequest fetchBids(RequestParams params, List<T> bids);
}
