/*
 * Checks that membership follows the billing purchase state, and that UnlockActivity finishes at
 * once with a result that depends on whether a rewarded ad is ready. Each test starts and ends by
 * consuming the membership product and emptying AdManager's private ads map through reflection.
 * This keeps purchase and ad state from one test out of the next.
 */
package membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import billing.BillingService;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import admanager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Before
    @After
    public void reset() throws Exception {
        BillingService.consume(MembershipStatus.PRODUCT);
        Field ads = AdManager.class.getDeclaredField("ads");
        ads.setAccessible(true);
        ((Map<?, ?>) ads.get(AdManager.INSTANCE)).clear();
    }

    @Test
    public void membershipIsUnpaidUntilPurchased() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(MembershipStatus.isActive(context));
        BillingService.purchase(MembershipStatus.PRODUCT);
        assertTrue(MembershipStatus.isActive(context));
    }

    @Test
    public void unlockCancelsWithoutAReadyAdThenPassesOnceRewarded() {
        Activity first = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).getResultCode());

        // Runs pending main-thread work between the two launches; the second launch is then
        // expected to find an ad ready and finish with RESULT_OK.
        ShadowLooper.idleMainLooper();
        Activity second = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }
}
