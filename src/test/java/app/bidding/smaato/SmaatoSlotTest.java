/*
 * Tests SmaatoBidController slots and the controller they create against a local HTTP server that
 * serves the image, the click-through target and the tracking URLs. setUp starts that server on a
 * free port, counts requests per path in hits and gives the controllers a FrameLayout that is the
 * content of a real Activity. load() configures a banner slot, wires an event-recording proxy and
 * loads a BidResponse built from a BidMediaBean, so each test picks only the media type, HTML and
 * image URL. await() and settle() sleep and idle the main looper so background downloads, tracker
 * requests and posted callbacks finish before counts are read.
 */
package app.bidding.smaato;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.biddingkit.bidbean.BidMediaBean;
import com.facebook.biddingkit.gen.SmaatoAdFormat;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bidding.bidders.network.request.NetworkBidRequest;
import app.bidding.bidders.response.BidResponse;
import app.bidding.core.AdEventListener;
import app.bidding.core.BidAdController;
import bidding.core.config.AdzConfig;
import bidding.core.config.BidConfig;

@RunWith(RobolectricTestRunner.class)
public class SmaatoSlotTest {

    static class Slot extends SmaatoBidController {
        Slot(Context c) { super(c); }
        BidAdController ad() { return mCurrentAdController; }
        boolean ready() { return isCheck; }
    }

    private HttpServer server;
    private String base;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final List<String> events = new ArrayList<>();
    private Activity act;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4x2 PNG is encoded once and served for /img.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path is counted; /img returns the PNG, /missing returns 404, and any other path
        // returns 200 "ok", so trackers and landing pages all succeed.
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            byte[] body = path.equals("/img") ? png.toByteArray() : "ok".getBytes();
            ex.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        act = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(act);
        act.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Slot slot(String ids, int adzType) {
        AdzConfig adz = new AdzConfig();
        adz.adzCode = "banner1";
        BidConfig bid = new BidConfig();
        bid.adIdVals = ids;
        bid.adzType = adzType;
        bid.platformId = 886;
        bid.floorPrice = "0.5";
        Slot slot = new Slot(act);
        slot.setConfig(adz, bid);
        return slot;
    }

    private BidAdController load(int type, String html, String img) {
        // Ids and adzType are fixed here; the media type in the bean decides what gets rendered.
        BidAdController ad = slot("p1,u1", 0).ad();
        ad.setContainer(container);
        ad.setAdListener((AdEventListener) Proxy.newProxyInstance(AdEventListener.class.getClassLoader(),
                new Class<?>[]{AdEventListener.class}, (p, m, a) -> events.add(m.getName())));
        // The fourth argument is the click-through URL, followed by the click tracker list and the
        // impression tracker list.
        BidMediaBean media = new BidMediaBean(type, html, img, base + "/cta",
                Arrays.asList(base + "/clk"), Arrays.asList(base + "/imp"));
        ad.loadAd(new BidResponse(null, 1.0, media));
        return ad;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, then the final assert fails if the
        // condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void settle() throws InterruptedException {
        // A fixed wait of about 300 ms, used after a count reached 1 to show that no second
        // request follows.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int hit(String path) {
        return hits.getOrDefault(path, 0);
    }

    @Test
    public void configParsesIdsAndFormatAndBuildsRequest() {
        Slot slot = slot("p1,u1", 1);
        boolean[] prepared = {false};
        // The callback has run by the time prepareAuction returns, since the flag is checked right
        // after.
        slot.prepareAuction(() -> prepared[0] = true);
        assertTrue(prepared[0] && slot.ready());
        NetworkBidRequest req = (NetworkBidRequest) slot.createAuctionBidder();
        assertEquals("p1", req.getPlacementId());
        assertEquals("u1", req.getAdUnitId());
        // adzType 1 gives INTERSTITIAL, 0 gives BANNER and 4 gives REWARDED_VIDEO.
        assertEquals(SmaatoAdFormat.INTERSTITIAL, req.getAdFormat());
        assertEquals(886, req.getPlatformCode());
        assertEquals("0.5", req.getFloorPrice());
        assertEquals(SmaatoAdFormat.BANNER, ((NetworkBidRequest) slot("p1,u1", 0).createAuctionBidder()).getAdFormat());
        assertEquals(SmaatoAdFormat.REWARDED_VIDEO, ((NetworkBidRequest) slot("p1,u1", 4).createAuctionBidder()).getAdFormat());
        // An empty placement id or an empty ad unit id leaves the slot not ready.
        assertFalse(slot("p1,", 0).ready());
        assertFalse(slot(",u1", 0).ready());
    }

    @Test
    public void htmlBidShowsInContainerAndLinkOpensLandingPage() throws Exception {
        String html = "<a href='x'>ad</a>";
        BidAdController ad = load(1, html, null);
        // An HTML bid reports loaded synchronously, before the looper has been idled.
        assertEquals(Arrays.asList("onAdRequest", "onAdLoaded"), events);
        ad.showAd();
        ViewGroup layout = (ViewGroup) container.getChildAt(0);
        WebView web = (WebView) layout.getChildAt(0);
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Returning true keeps the WebView from navigating itself; the link instead starts an
        // activity for that URL and counts as a click.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "/land"));
        assertEquals(base + "/land", shadowOf(act).getNextStartedActivity().getDataString());
        assertTrue(events.contains("onAdClick"));
        // The impression and click trackers are each requested once.
        await(() -> hit("/imp") == 1 && hit("/clk") == 1);
    }

    @Test
    public void imageBidShowsAndFiresTrackersOncePerLoadAndShow() throws Exception {
        BidAdController ad = load(2, null, base + "/img");
        // The image is downloaded over HTTP in the background, so the test waits for the loaded
        // event before showing.
        await(() -> events.contains("onAdLoaded"));
        ad.showAd();
        // A second show must not add a second view to the container.
        ad.showAd();
        assertEquals(1, container.getChildCount());
        ImageView image = (ImageView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertTrue(image.performClick());
        Intent cta = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cta.getAction());
        assertEquals(base + "/cta", cta.getDataString());
        // A second click still opens the target, but after settle the click tracker must still
        // have been hit only once.
        image.performClick();
        assertNotNull(shadowOf(act).getNextStartedActivity());
        await(() -> hit("/imp") == 1 && hit("/clk") == 1);
        settle();
        assertEquals(1, hit("/imp"));
        assertEquals(1, hit("/clk"));
        ad.freeAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void emptyOrFailedMediaReportsLoadFailed() throws Exception {
        // Empty HTML, an empty image URL, an image answered with 404 and type 3 even with markup
        // must each end in onAdLoadFailed, and none in onAdLoaded.
        load(1, "", null);
        load(2, null, "");
        load(2, null, base + "/missing");
        load(3, "<p>ad</p>", null);
        await(() -> events.stream().filter("onAdLoadFailed"::equals).count() == 4);
        assertFalse(events.contains("onAdLoaded"));
    }

    @Test
    public void freeAdCancelsPendingImage() throws Exception {
        BidAdController ad = load(2, null, base + "/img");
        // freeAd runs right after loadAd while the image is still downloading, so no loaded event
        // follows and the later show adds nothing.
        ad.freeAd();
        settle();
        ad.showAd();
        assertEquals(Arrays.asList("onAdRequest"), events);
        assertEquals(0, container.getChildCount());
    }
}
