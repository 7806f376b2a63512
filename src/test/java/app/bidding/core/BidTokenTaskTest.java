/*
 * Checks that BidTokenTask hands its callback only the tokens it was asked for, with the unasked
 * one as an empty string, and that it rejects a null context.
 */
package app.bidding.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.BidderTokenProvider;
import com.weltaria.common.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidTokenTaskTest {

    /**
     * execute takes the AppLovin flag then the Facebook flag; get() waits for the background work,
     * and idling the main looper afterwards delivers the callback that fills got.
     */
    private String[] fetch(Context ctx, boolean appLovin, boolean facebook) throws Exception {
        String[] got = new String[2];
        new BidTokenTask(ctx, (a, f) -> {
            got[0] = a;
            got[1] = f;
        }).execute(appLovin, facebook).get();
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    @Test
    public void handsOverTheAskedTokensOnly() throws Exception {
        Context ctx = UserApp.curApp();
        String[] fb = fetch(ctx, false, true);
        assertEquals("", fb[0]);
        assertEquals(BidderTokenProvider.getBidderToken(ctx), fb[1]);

        String[] al = fetch(ctx, true, false);
        assertEquals(AppLovinSdk.getInstance(ctx).getAdService().getBidToken(), al[0]);
        assertEquals("", al[1]);
    }

    @Test
    public void refusesNullContext() {
        // The constructor itself throws, with exactly this message.
        Exception e = assertThrows(Exception.class, () -> new BidTokenTask(null, (a, f) -> { }));
        assertEquals("Context can not be null.", e.getMessage());
    }
}
