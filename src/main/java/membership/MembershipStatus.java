/*
 * Answers membership by asking BillingService whether the "membership" product is purchased.
 */
package membership;

import android.content.Context;

import billing.BillingService;

/**
 * Whether the user has an active membership (a purchase).
 */
public final class MembershipStatus {
    static final String PRODUCT = "membership";

    private MembershipStatus() {
    }

    public static boolean isActive(Context context) {
        return BillingService.isPurchased(PRODUCT);
    }
}
