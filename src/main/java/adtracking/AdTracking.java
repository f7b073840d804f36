/*
 * Holds the paid-event reporter as a shared static; it stays null until App.onCreate assigns it.
 */
package adtracking;

import reporting.PaidEventReporter;

/**
 * Where paid ad events are reported; App registers the reporter.
 */
public final class AdTracking {
    public static PaidEventReporter paidEventReporter;

    private AdTracking() {
    }
}
