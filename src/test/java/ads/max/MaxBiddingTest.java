/*
 * Exercises MaxBidding slots whose Max units are filled through MaxAd.setFill, covering bid price,
 * platform id, controller choice and the event sequence of each ad format. slot() configures a
 * slot with the unit as its first id, records every AdEventListener call by method name into
 * events and hands the controller the shared FrameLayout. bid() builds a HybidBidder for the slot
 * and runs its blocking requestBid off the test thread while the main looper is idled. Each test
 * then loads the returned Bid into the slot's controller, shows it and compares the recorded
 * names.
 */
package ads.max;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.facebook.biddingkit.bidders.AdBidder;
import com.facebook.biddingkit.gen.Bid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import app.ads.applovin.controller.MaxInterstitialAdController;
import app.ads.applovin.controller.MaxNativeAdController;
import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import app.bidding.hybid.HybidBidder;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;

@RunWith(RobolectricTestRunner.class)
public class MaxBiddingTest {

    static class Slot extends MaxBidding {
        Slot(Context c) {
            super(c);
        }

        BidAdController ad() {
            return mCurrentAdController;
        }

        int plat() {
            return adPlatConfig.platId;
        }

        boolean ready() {
            return isCheck;
        }
    }

    /**
     * Fullscreen ads are found through ShadowDialog, while banner and native ads are expected
     * inside box.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final FrameLayout box = new FrameLayout(act);

    private Slot slot(String unit, int type, int platformId) {
        AdzConfig a = new AdzConfig();
        a.adzCode = "z";
        BidConfig b = new BidConfig();
        b.adIdVals = unit + ",other";
        b.adzType = type;
        b.platformId = platformId;
        Slot s = new Slot(act);
        s.setConfig(a, b);
        // A dynamic proxy implements every AdEventListener method with one handler, so each
        // callback, whichever it is, ends up in events under its method name.
        s.ad().setAdListener((AdEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AdEventListener.class}, (p, m, args) -> events.add(m.getName())));
        s.ad().setContainer(box);
        return s;
    }

    // requestBid waits for the load, which reports on the main looper: run it aside and idle the looper.
    private Bid bid(Slot s, String floor) throws Exception {
        // The floor is passed as a string, and the slot itself is the builder's last argument.
        AdBidder bidder = (AdBidder) new HybidBidder.Builder(act, "p", 0, s).setFloorPrice(floor).build();
        FutureTask<Bid> task = new FutureTask<>(() -> bidder.requestBid("request"));
        new Thread(task).start();
        while (!task.isDone()) {
            idle();
        }
        // get() returns null when the unit has no fill, as the unfilled test expects, and rethrows
        // any failure thrown by requestBid.
        return task.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullscreenSlotsBidLoadShowAndReport() throws Exception {
        // Revenue maps to price times 100,000: 0.0005 gives 50.0 and 0.002 gives 200.0, as the
        // cases below expect.
        MaxAd.setFill("inter", 0.0005, "APPLOVIN_EXCHANGE", null);
        MaxAd.setFill("open", 0.002, "AppLovin", null);
        Slot open = slot("open", 2, 7);
        assertTrue(open.ready());
        Slot inter = slot("inter", 1, 7);
        // The open slot is ready straight after setConfig, while the interstitial slot is only
        // checked after the looper has run.
        idle();
        assertTrue(inter.ready());
        assertNotNull(inter.createAuctionBidder());
        assertEquals(7, inter.plat());
        // Each row holds slot, expected price and the platform id reported after the bid: a slot
        // configured with 7 ends at 871 for an "APPLOVIN_EXCHANGE" fill and at 859 for an
        // "AppLovin" fill.
        Object[][] cases = {{inter, 50.0, 871}, {open, 200.0, 859}};
        for (Object[] c : cases) {
            Slot s = (Slot) c[0];
            events.clear();
            Bid r = bid(s, "0");
            assertEquals((double) c[1], r.getPrice(), 1e-6);
            assertEquals(c[2], s.plat());
            s.ad().loadAd(r);
            s.ad().showAd();
            idle();
            // Clicking the first child of the dialog's content and then dismissing it yields the
            // click and close events at the end of the expected list.
            Dialog d = ShadowDialog.getLatestDialog();
            ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).performClick();
            d.dismiss();
            idle();
            assertEquals("[onAdRequest, onAdLoaded, onAdShow, onAdClick, onAdClosed]", events.toString());
        }
    }

    @Test
    public void bannerShowsInContainerAndIsFreed() throws Exception {
        MaxAd.setFill("banner", 0.001, "AppLovin", null);
        // Configured with platform 85901, the slot reports 859 after an "AppLovin" fill; revenue
        // 0.001 gives price 100.0.
        Slot s = slot("banner", 0, 85901);
        Bid r = bid(s, "0");
        assertEquals(100.0, r.getPrice(), 1e-6);
        assertEquals(859, s.plat());
        s.ad().loadAd(r);
        s.ad().showAd();
        box.getChildAt(0).performClick();
        // A second round replaces the shown banner without reporting it closed.
        s.ad().loadAd(bid(s, "0"));
        s.ad().showAd();
        s.ad().freeAd();
        assertEquals(0, box.getChildCount());
        assertEquals("[onAdRequest, onAdLoaded, onAdShow, onAdClick, onAdRequest, onAdLoaded, onAdShow]",
                events.toString());
        // A load still pending is not ready and is not shown.
        events.clear();
        // The latch starts at one and nothing here counts it down.
        s.ad().awaitReady(new CountDownLatch(1));
        s.ad().loadAd(null);
        s.ad().showAd();
        assertEquals(0, box.getChildCount());
        assertEquals("[onAdRequest, onAdLoadFailed]", events.toString());
    }

    @Test
    public void nativeBannerRendersTextsIntoContainer() throws Exception {
        MaxAd.setFill("native", 0.003, "APPLOVIN_EXCHANGE",
                new MaxNativeAd("Title1", "Body1", "Install", 1.91f));
        // Configured with 145, the slot reports 146 after an "APPLOVIN_EXCHANGE" fill; revenue
        // 0.003 gives price 300.0.
        Slot s = slot("native", 0, 145);
        Bid r = bid(s, "0");
        assertEquals(300.0, r.getPrice(), 1e-6);
        assertEquals(146, s.plat());
        s.ad().loadAd(r);
        s.ad().showAd();
        ArrayList<View> found = new ArrayList<>();
        for (String text : new String[]{"Title1", "Body1", "Install"}) {
            box.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        // One match per text shows that title, body and button all ended up inside the container.
        assertEquals(3, found.size());
        box.getChildAt(0).performClick();
        s.ad().freeAd();
        assertEquals(0, box.getChildCount());
        assertEquals("[onAdRequest, onAdLoaded, onAdShow, onAdClick]", events.toString());
    }

    @Test
    public void unfilledUnitGivesNoBidAndFailsToLoad() throws Exception {
        // Each row is {adzType, platformId}; the unit name is built from both, so none of these
        // units has a fill registered.
        int[][] cases = {{1, 0}, {2, 0}, {0, 859}, {0, 145}};
        for (int[] c : cases) {
            Slot s = slot("empty" + c[0] + c[1], c[0], c[1]);
            events.clear();
            assertNull(bid(s, "0"));
            s.ad().loadAd(null);
            assertEquals("[onAdRequest, onAdLoadFailed]", events.toString());
        }
    }

    @Test
    public void floorFlagFollowsScaledFloor() throws Exception {
        MaxAd.setFill("high", 0.6, "AppLovin", null);
        MaxAd.setFill("low", 0.4, "AppLovin", null);
        // Against floor "0.5", revenue 0.6 sets the higher-floor flag and 0.4 does not.
        assertTrue(bid(slot("high", 1, 0), "0.5").isHigherFloorPirce());
        assertFalse(bid(slot("low", 1, 0), "0.5").isHigherFloorPirce());
    }

    @Test
    public void factoryPicksControllerByTypeAndPlatform() {
        // Type 0 with platform 7 still gets the interstitial controller, type 4 gets the native
        // one, and type 3 throws IllegalStateException while slot() builds it.
        assertTrue(slot("a", 0, 7).ad() instanceof MaxInterstitialAdController);
        assertTrue(slot("a", 4, 0).ad() instanceof MaxNativeAdController);
        assertThrows(IllegalStateException.class, () -> slot("a", 3, 0));
    }
}
