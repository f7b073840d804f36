/*
 * Forwards category and action events to AnalyticsLogger.instance. logEvent adds a new default
 * EventExtras, the context goes unused, and null is always passed as the third argument.
 */
package stats;

import android.content.Context;

import analytics.AnalyticsLogger;

/**
 * Static entry for screen events; every event goes to AnalyticsLogger.instance.
 */
public final class StatsLogger {
    private StatsLogger() {
    }

    public static void logEvent(Context context, String category, String action) {
        logEventWithExtras(context, category, action, new AnalyticsLogger.EventExtras());
    }

    public static void logEventWithExtras(Context context, String category, String action, AnalyticsLogger.EventExtras extras) {
        AnalyticsLogger.instance.logEvent(category, action, null, extras);
    }
}
