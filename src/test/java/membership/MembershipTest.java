package membership;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import billing.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @After
    public void tearDown() {
        BillingService.consume(MembershipStatus.PRODUCT);
    }

    @Test
    public void membershipIsUnpaidUntilPurchased() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(MembershipStatus.isActive(context));
        BillingService.purchase(MembershipStatus.PRODUCT);
        assertTrue(MembershipStatus.isActive(context));
    }
}
