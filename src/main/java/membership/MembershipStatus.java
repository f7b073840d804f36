package membership;

import android.content.Context;

/**
 * Whether the user has an active membership (a purchase).
 */
public final class MembershipStatus {
    private MembershipStatus() {
    }

    public static boolean isActive(Context context) {
        return false;
    }
}
