/*
 * Entry point for reporting events to the shared AnalyticsLogger, which App.onCreate sets.
 */
package com.qisi.event.app;

import analytics.AnalyticsLogger;

/**
 * Static entry for keyboard events; every event goes to AnalyticsLogger.instance.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String category, String name, String type, AnalyticsLogger.EventExtras extras) {
        // Null extras become an empty EventExtras, so the logger always gets an object.
        AnalyticsLogger.instance.logEvent(category, name, type, extras == null ? new AnalyticsLogger.EventExtras() : extras);
    }
}
