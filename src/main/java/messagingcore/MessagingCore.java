/*
 * Ties an Android context to one device profile and opens the private preferences file
 * messaging_core whenever it is asked for.
 */
package messagingcore;

import android.content.Context;
import android.content.SharedPreferences;

/** The messaging state of this app: its stored values and the device profile. */
public final class MessagingCore {
    public final DeviceProfile profile = new DeviceProfile();
    private final Context context;

    public MessagingCore(Context context) {
        this.context = context;
    }

    /**
     * Asks the context on every call rather than keeping the result, so it relies on the context
     * passed at construction.
     */
    public SharedPreferences preferences() {
        return context.getSharedPreferences("messaging_core", Context.MODE_PRIVATE);
    }
}
