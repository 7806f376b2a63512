/*
 * Drives IronSourceBidding slots under Robolectric through configuration, bidder creation, consent
 * setup and the ad events their controllers report. Slot only widens access to the protected
 * readiness flag and current controller. slot() feeds an AdzConfig and BidConfig into setConfig
 * and returns the same slot, so a test can configure one slot twice. listen() records each
 * AdEventListener callback as a short string in arrival order, and idle() runs the main looper so
 * posted callbacks have arrived before a test reads that list.
 */
package ads.ironsource;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.facebook.biddingkit.gen.IronSourceAdFormat;
import com.ironsource.mediationsdk.IronSource;
import com.weltaria.common.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.ironsource.controller.IronSourceInterstitialController;
import ads.ironsource.controller.IronSourceRewardedVideoController;
import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.adapters.bidders.ironsource.core.IronSourceDemandBidder;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;

@RunWith(RobolectricTestRunner.class)
public class IronSourceBiddingTest {

    static class Slot extends IronSourceBidding {
        Slot() { super(UserApp.curApp()); }
        boolean ready() { return isCheck; }
        BidAdController controller() { return mCurrentAdController; }
    }

    /**
     * adIdVals is a comma-joined pair that the tests show splitting into app id, then placement
     * id; platformId 7 and floor "0.5" come back unchanged on the built bidder.
     */
    static Slot slot(Slot s, String ids, int adzType) {
        AdzConfig adz = new AdzConfig();
        adz.adzCode = "inter1";
        BidConfig bid = new BidConfig();
        bid.adIdVals = ids;
        bid.adzType = adzType;
        bid.platformId = 7;
        bid.floorPrice = "0.5";
        s.setConfig(adz, bid);
        return s;
    }

    /**
     * Every bid is from platform 7 at price 1.2 and above the floor; only the placement and the
     * payload vary, and an empty payload is the failing case.
     */
    static com.facebook.biddingkit.gen.Bid bid(String placement, String adm) {
        return new com.facebook.biddingkit.gen.Bid() {
            public String getBidderName() { return "IRONSOURCE"; }
            public String getPayload() { return adm; }
            public String getPlacementId() { return placement; }
            public int getPlatId() { return 7; }
            public double getPrice() { return 1.2; }
            public boolean isHigherFloorPirce() { return true; }
        };
    }

    /**
     * The reward string is kept in the entry so the rewarded test can check which reward name
     * arrived.
     */
    static List<String> listen(BidAdController c) {
        List<String> ev = new ArrayList<>();
        c.setAdListener(new AdEventListener() {
            public void onAdRequest() { ev.add("request"); }
            public void onAdLoaded() { ev.add("loaded"); }
            public void onAdLoadFailed() { ev.add("loadFailed"); }
            public void onAdClick() { ev.add("click"); }
            public void onAdShow() { ev.add("show"); }
            public void onAdClosed() { ev.add("closed"); }
            public void onAdShowFailed(String m) { ev.add("showFailed"); }
            public void onAdRewarded(String r) { ev.add("rewarded:" + r); }
            public void onAdCompleted() { ev.add("completed"); }
            public void onAdBidAuction() { ev.add("auction"); }
            public void onAdBidPrice(int p) { ev.add("price"); }
        });
        return ev;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setConfigPicksFormatOnceAndBuildsBidderWithFreshToken() {
        // Type 1 gives an interstitial controller, and "app1,place9" splits into appId "app1" and
        // placementId "place9".
        Slot s = slot(new Slot(), "app1,place9", 1);
        assertTrue(s.ready());
        BidAdController first = s.controller();
        assertTrue(first instanceof IronSourceInterstitialController);
        IronSourceDemandBidder.Bidder b = (IronSourceDemandBidder.Bidder) s.createAuctionBidder();
        assertEquals("app1", b.appId);
        assertEquals("place9", b.placementId);
        assertEquals(IronSourceAdFormat.INTERSTITIAL, b.adFormat);
        assertEquals(7, b.platformId);
        assertEquals("0.5", b.floorPrice);
        assertFalse(b.token.isEmpty());
        // Two bidders from the same slot must carry different non-empty tokens, so no token is
        // reused across createAuctionBidder calls.
        assertNotEquals(b.token, ((IronSourceDemandBidder.Bidder) s.createAuctionBidder()).token);

        // Reconfiguring the same slot with type 2 keeps its first controller; only a new slot,
        // here with type 3, gets a rewarded-video controller.
        slot(s, "app2,place3", 2);
        assertSame(first, s.controller());
        assertTrue(slot(new Slot(), "app1,place9", 3).controller() instanceof IronSourceRewardedVideoController);
    }

    @Test
    public void idsWithoutBothPartsLeaveSlotNotReady() {
        // A missing app id or a missing placement leaves isCheck false.
        assertFalse(slot(new Slot(), "app1", 2).ready());
        assertFalse(slot(new Slot(), ",place9", 2).ready());
    }

    @Test
    public void consentIsPassedOnlyInsideEea() {
        // Each pair rewrites the stored gdprApplies flag and purpose string, builds a new slot and
        // reads the consent IronSource was given; the four cases fix the expected Boolean for each
        // combination.
        assertEquals(Boolean.FALSE, consentAfter(1, "0111"));
        assertEquals(Boolean.FALSE, consentAfter(0, "1111"));
        assertEquals(Boolean.TRUE, consentAfter(1, "1011"));
        assertEquals(Boolean.TRUE, consentAfter(0, "0111"));
    }

    static Boolean consentAfter(int gdprApplies, String purposes) {
        // commit() writes synchronously, so the slot configured right after already sees these
        // values.
        PreferenceManager.getDefaultSharedPreferences(UserApp.curApp()).edit()
                .putInt("IABTCF_gdprApplies", gdprApplies)
                .putString("IABTCF_PurposeConsents", purposes).commit();
        slot(new Slot(), "app1,place9", 1);
        return IronSource.getConsent();
    }

    @Test
    public void interstitialLoadsWithAdmAndShowsOnlyWhenReady() {
        BidAdController c = slot(new Slot(), "app1,pI", 1).controller();
        List<String> ev = listen(c);
        // Showing before any load must report nothing at all, not even a show failure.
        c.showAd();
        idle();
        assertTrue(ev.isEmpty());
        c.loadAd(bid("pI", "<adm/>"));
        idle();
        c.showAd();
        idle();
        // After the looper runs, the close follows the show with no other event between them.
        assertEquals(List.of("request", "loaded", "show", "closed"), ev);
    }

    @Test
    public void rewardedReportsRewardThenCompletion() {
        BidAdController c = slot(new Slot(), "app1,pR", 2).controller();
        List<String> ev = listen(c);
        c.loadAd(bid("pR", "<adm/>"));
        idle();
        c.showAd();
        idle();
        // The reward carries the placement id "pR" and is reported before completion and close.
        assertEquals(List.of("request", "loaded", "show", "rewarded:pR", "completed", "closed"), ev);
    }

    @Test
    public void eachSlotGetsItsOwnCallbacksAfterAnotherSlotLoads() {
        // For both formats two placements load before the first is shown; the second slot's list
        // must stay at request and loaded, so callbacks reach only the slot whose placement they
        // concern.
        for (int type : new int[]{1, 2}) {
            BidAdController first = slot(new Slot(), "app1,pA" + type, type).controller();
            BidAdController second = slot(new Slot(), "app1,pB" + type, type).controller();
            List<String> firstEv = listen(first), secondEv = listen(second);
            first.loadAd(bid("pA" + type, "<adm/>"));
            second.loadAd(bid("pB" + type, "<adm/>"));
            idle();
            first.showAd();
            idle();
            // Only the first three entries are compared, since further events such as the close
            // may follow the show.
            assertEquals(List.of("request", "loaded", "show"), firstEv.subList(0, 3));
            assertEquals(List.of("request", "loaded"), secondEv);
        }
    }

    @Test
    public void emptyAdmFailsLoadAndLeavesNothingToShow() {
        for (int type : new int[]{1, 2}) {
            BidAdController c = slot(new Slot(), "app1,pE" + type, type).controller();
            List<String> ev = listen(c);
            // An empty payload reports loadFailed, and the later showAd adds nothing to the list.
            c.loadAd(bid("pE" + type, ""));
            idle();
            c.showAd();
            idle();
            assertEquals(List.of("request", "loadFailed"), ev);
        }
    }
}
