/*
 * Shared static for the current keyboard language; null until first assigned.
 */
package com.qisi.event.app;

/**
 * The keyboard language that events report; KeyboardSettings.applyLanguage keeps it current.
 */
public final class EventTracker {
    public static String language;

    private EventTracker() {
    }
}
