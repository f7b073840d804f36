/*
 * Converts dp to whole pixels by screen density, rounding: 7 dp at density 1.5 gives 10.5, so 11.
 */
package utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
