/*
 * Writes a message and its throwable to the Android error log under the tag Messaging.
 */
package messagingcore;

import android.util.Log;

public final class Logger {
    public void log(String message, Throwable error) {
        Log.e("Messaging", message, error);
    }
}
