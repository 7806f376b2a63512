/*
 * Checks OpenWrapFactory.create. It must give an instantiator whose bidder identifies as
 * "OpenWrap". Its banner, fullscreen and skip-dialog creators tag each renderer with the bid's
 * render type, or 0 for a null bid. The second test follows the skip dialog's alert texts: they
 * default to four string resources, the same object is reused across calls, setSkipAlert replaces
 * it, and after setting null a new default is built from the resources.
 */
package com.pubmatic.sdk.openwrap.core;

import static org.junit.Assert.*;

import android.content.Context;

import com.pubmatic.sdk.common.base.BaseBidder;
import com.pubmatic.sdk.openwrap.core.bidinfo.BidInfo;
import com.pubmatic.sdk.openwrap.core.bidinfo.SkipAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenWrapFactoryTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void createGivesOpenWrapBidderAndRenderersByRenderType() {
        OpenWrapPartnerInstantiator inst = OpenWrapFactory.create(ctx, new POBRequest());
        assertEquals("OpenWrap", ((BaseBidder<POBBid>) inst.getBidder()).getIdentifier());
        // The render type passed to the POBBid constructor comes back unchanged from the renderer.
        assertEquals(3, inst.createBannerAd(new POBBid(3)).getRenderType());
        assertEquals(0, inst.createBannerAd(null).getRenderType());
        assertEquals(2, inst.createFullscreenAd(new POBBid(2)).getRenderType());
        assertEquals(0, inst.createFullscreenAd(null).getRenderType());
        assertEquals(4, inst.createSkipDialog(new POBBid(4)).getRenderType());
    }

    @Test
    public void skipDialogKeepsDefaultTextsUntilReplacedAndRebuildsAfterNull() {
        OpenWrapPartnerInstantiator inst = OpenWrapFactory.create(ctx, new POBRequest());
        BidInfo first = alert(inst.createSkipDialog(null));
        // The default alert stores title, message, resume and close texts in the getters named for
        // ad unit, bidder, deal and creative, in that order.
        assertEquals(ctx.getString(R.string.openwrap_skip_dialog_title), first.getAdUnitId());
        assertEquals(ctx.getString(R.string.openwrap_skip_dialog_message), first.getBidderName());
        assertEquals(ctx.getString(R.string.openwrap_skip_dialog_resume_btn), first.getDealId());
        assertEquals(ctx.getString(R.string.openwrap_skip_dialog_close_btn), first.getCreativeId());
        // A second call returns the same BidInfo, so the default is built once and then reused.
        assertSame(first, alert(inst.createSkipDialog(null)));

        BidInfo own = new BidInfo("t", "m", "r", "c");
        inst.setSkipAlert(own);
        // A set alert is used whatever bid is passed.
        assertSame(own, alert(inst.createSkipDialog(new POBBid(1))));

        inst.setSkipAlert(null);
        BidInfo rebuilt = alert(inst.createSkipDialog(null));
        // After a null reset the alert is a new object, but it has the same resource texts.
        assertNotSame(first, rebuilt);
        assertEquals(first.getCreativeId(), rebuilt.getCreativeId());
    }

    /**
     * Assumes every createSkipDialog result is a SkipAlertDialog and returns the alert it holds.
     */
    private static BidInfo alert(Object dialog) {
        return ((SkipAlertDialog) dialog).getSkipAlert();
    }
}
