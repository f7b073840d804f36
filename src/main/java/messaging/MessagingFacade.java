package messaging;

import android.content.Context;

import analytics.AnalyticsLogger;

import messagingcore.Logger;
import messagingcore.MessagingCore;

/** The app's entry to push messaging. */
public final class MessagingFacade {
    public static final Logger logger = new Logger();
    public static volatile MessagingCore core;

    public static void initialize(Context context) {
        core = new MessagingCore(context);
    }

    public static boolean isInitialized() {
        return core != null;
    }

    public static void reportException(Throwable error) {
        AnalyticsLogger.instance.logEvent("messaging", "exception", error.getClass().getSimpleName(), new AnalyticsLogger.EventExtras());
    }
}
