/*
 * One method receives each event's category, action, label and extra parameters as a Bundle.
 */
package tracking;

import android.os.Bundle;

/**
 * Where AnalyticsLogger sends each event.
 */
public interface EventReporter {
    void report(String category, String action, String label, Bundle params);
}
