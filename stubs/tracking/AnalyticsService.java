package tracking;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics service (no server here): writes each event to the log under tag
 * "Analytics" as "category/action/label params".
 */
public final class AnalyticsService implements EventReporter {
    @Override
    public void report(String category, String action, String label, Bundle params) {
        StringBuilder text = new StringBuilder(category + "/" + action + "/" + label);
        for (String key : params.keySet()) {
            text.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i("Analytics", text.toString());
    }
}
