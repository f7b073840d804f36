/*
 * Logs a caught throwable at error level under the LogUtils tag.
 */
package util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logException(Throwable throwable) {
        Log.e("LogUtils", "Caught", throwable);
    }
}
