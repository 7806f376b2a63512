/*
 * Checks FacebookBidController. A slot becomes ready only once an asynchronously fetched bidder
 * token and usable ids are both in. Its auction bidder carries app id, placement, token, format,
 * platform and floor taken from the slot config, and zone type plus platform id choose the bid
 * format. The run helper loads, shows, taps and frees ads through the slot's current ad
 * controller, logging AdEventListener calls. Banner rotation is switched on before each test. Bid
 * and the listener are dynamic proxies.
 */
package facebook.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.BidderTokenProvider;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.gen.Bid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import adsbid.adapters.bidders.kit.facebook.builder.FacebookAuctionBidder;
import adsbid.core.manager.AdRotationManager;
import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;

@RunWith(RobolectricTestRunner.class)
public class FacebookBidControllerTest {

    /** The slot as the ad code makes it; the subclass only reads the base's protected state. */
    static class Slot extends FacebookBidController {
        Slot(Activity act) {
            super(act);
        }

        boolean ready() {
            return isCheck;
        }

        String token() {
            return mBidToken;
        }

        BidAdController ad() {
            return mCurrentAdController;
        }
    }

    private Activity act;
    private RelativeLayout container;
    private View shown;

    @Before
    public void setUp() {
        // Set before each test, so every slot sees banner rotation enabled.
        AdRotationManager.getInstance().fbBannerRota = true;
        act = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(act);
        act.setContentView(container);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of draining the main looper and sleeping 10 ms, about 5 seconds in all.
        // A timeout returns quietly, leaving the next assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Slot slot(String ids, int adzType, int platformId) {
        Slot slot = new Slot(act);
        config(slot, ids, adzType, platformId);
        return slot;
    }

    private static void config(Slot slot, String ids, int adzType, int platformId) {
        AdzConfig adz = new AdzConfig();
        adz.adzCode = "slot";
        BidConfig bid = new BidConfig();
        bid.adIdVals = ids;
        bid.adzType = adzType;
        bid.platformId = platformId;
        // Every slot gets the floor "0.5", which the bidder values must carry through.
        bid.floorPrice = "0.5";
        slot.setConfig(adz, bid);
    }

    private static Bid bid(String payload) {
        // getPayload gives the payload and every other method gives "123_456". Because the proxy
        // answers with a String, only String-returning Bid methods can be called on it.
        return (Bid) Proxy.newProxyInstance(Bid.class.getClassLoader(), new Class[]{Bid.class},
                (p, m, a) -> m.getName().equals("getPayload") ? payload : "123_456");
    }

    private static FacebookAuctionBidder values(Slot slot) {
        // Relies on createAuctionBidder giving a FacebookAuctionBidder.Bidder, whose values field
        // holds what the slot set.
        return ((FacebookAuctionBidder.Bidder) slot.createAuctionBidder()).values;
    }

    @Test
    public void readyOnlyOnceTokenAndIdsAreIn() throws Exception {
        // From "123_456,x" the slot takes "123" as app id and "123_456" as placement, as the later
        // assertions show.
        Slot idsFirst = slot("123_456,x", 1, 10);
        assertFalse(idsFirst.ready());
        idleUntil(idsFirst::ready);
        assertTrue(idsFirst.ready());

        Slot tokenFirst = slot("p1", 1, 10);
        idleUntil(() -> tokenFirst.token() != null);
        // "p1" gives no usable ids, so the token alone does not make the slot ready.
        assertFalse(tokenFirst.ready());
        config(tokenFirst, "123_456,x", 1, 10);
        // setConfig checks readiness again at once, with no idling, because the token is already
        // in.
        assertTrue(tokenFirst.ready());

        FacebookAuctionBidder v = values(idsFirst);
        assertEquals("123", v.appId);
        assertEquals("123_456", v.placementId);
        assertEquals(BidderTokenProvider.getBidderToken(act), v.bidToken);
        // Zone type 1 gives INTERSTITIAL whatever the platform id.
        assertEquals(FacebookAdBidFormat.INTERSTITIAL, v.format);
        assertEquals(10, v.platformId);
        assertEquals("0.5", v.floorPrice);
    }

    @Test
    public void formatFollowsZoneTypeAndPlatform() {
        // For zone type 0, platform 73712 gives BANNER_HEIGHT_50, 854 gives NATIVE_BANNER and 900
        // gives REWARDED_VIDEO. Zone types 1 and 5 decide the format even with 737.
        assertEquals(FacebookAdBidFormat.BANNER_HEIGHT_50, values(slot("1_2,x", 0, 73712)).format);
        assertEquals(FacebookAdBidFormat.NATIVE_BANNER, values(slot("1_2,x", 0, 854)).format);
        assertEquals(FacebookAdBidFormat.REWARDED_VIDEO, values(slot("1_2,x", 0, 900)).format);
        assertEquals(FacebookAdBidFormat.INTERSTITIAL, values(slot("1_2,x", 1, 737)).format);
        assertEquals(FacebookAdBidFormat.REWARDED_VIDEO, values(slot("1_2,x", 5, 737)).format);
    }

    private List<String> run(Slot slot, String payload) {
        List<String> events = new ArrayList<>();
        BidAdController ad = slot.ad();
        ad.setAdListener((AdEventListener) Proxy.newProxyInstance(AdEventListener.class.getClassLoader(),
                new Class[]{AdEventListener.class}, (p, m, a) -> events.add(m.getName()) ? null : null));
        ad.setContainer(container);
        ad.loadAd(bid(payload));
        idle();
        // An empty payload is a failed load, so there is nothing to show.
        if (payload.isEmpty()) {
            return events;
        }
        ad.showAd();
        idle();
        // Formats that put no view in the container skip the tap and free checks.
        if (container.getChildCount() > 0) {
            // Kept so the test can search the shown native layout's text afterwards.
            shown = container.getChildAt(0);
            tap(container.getChildAt(0));
            ad.freeAd();
            idle();
            assertEquals(0, container.getChildCount());
            // A second free and a show after it leave the slot empty.
            ad.freeAd();
            ad.showAd();
            idle();
            assertEquals(0, container.getChildCount());
        }
        return events;
    }

    /** Taps the ad's clickable view: the banner itself or the registered native layout. */
    private static boolean tap(View v) {
        // Depth-first, it clicks the first view that has a click listener and returns
        // performClick's result.
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        // Matches any TextView in the tree whose full text equals the given string.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void eachFormatLoadsShowsAndReports() {
        List<String> failed = Arrays.asList("onAdRequest", "onAdLoadFailed");
        assertEquals(Arrays.asList("onAdRequest", "onAdLoaded", "onAdShow", "onAdClosed"),
                run(slot("1_2,x", 1, 10), "bid"));
        assertEquals(failed, run(slot("1_2,x", 1, 10), ""));
        // Rewarded video reports onAdCompleted before onAdClosed.
        assertEquals(Arrays.asList("onAdRequest", "onAdLoaded", "onAdShow", "onAdCompleted", "onAdClosed"),
                run(slot("1_2,x", 5, 10), "bid"));
        assertEquals(failed, run(slot("1_2,x", 5, 10), ""));
        assertEquals(failed, run(slot("1_2,x", 0, 737), ""));
        assertEquals(failed, run(slot("1_2,x", 0, 854), ""));
        // The native payload's advertiser_name shows up in the view and a tap gives onAdClick.
        // Banner and native report no close.
        assertEquals(Arrays.asList("onAdRequest", "onAdLoaded", "onAdShow", "onAdClick"),
                run(slot("1_2,x", 0, 854), "{\"advertiser_name\":\"Acme\"}"));
        assertTrue(hasText(shown, "Acme"));
    }

    @Test
    public void bannerSlotsStopBiddingAfterBannerImpression() {
        Slot banner = slot("1_2,x", 0, 737);
        assertNotNull(banner.createAuctionBidder());
        assertEquals(Arrays.asList("onAdRequest", "onAdLoaded", "onAdShow", "onAdClick"), run(banner, "bid"));
        // After its banner impression, the same slot no longer gives a bidder.
        assertNull(banner.createAuctionBidder());
        // A fresh native-banner slot gets null here too, although formatFollowsZoneTypeAndPlatform
        // gets a bidder with the same settings. The impression therefore reaches beyond the one
        // slot, while an interstitial slot still bids.
        assertNull(slot("1_2,x", 0, 854).createAuctionBidder());
        assertNotNull(slot("1_2,x", 1, 10).createAuctionBidder());
    }
}
