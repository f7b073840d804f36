/*
 * Builds event parameter bundles and hands them to an EventReporter. EventExtras wraps a Bundle
 * that callers fill through chained put calls. logEvent stamps that bundle with keyboard language,
 * time-zone and current-time keys before passing it to the reporter in sink, so sink must be set,
 * as the constructor does, before logEvent runs.
 */
package analytics;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import tracking.EventReporter;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class AnalyticsLogger {

    public EventReporter sink;
    public EventCallback callback;

    public final static class EventExtras {
        public Bundle bundle = new Bundle();

        @Override
        public final String toString() {
            return "Extra{bundle=" + bundle + '}';
        }

        public EventExtras() {
        }

        /**
         * Overwrites any earlier value under the same key and returns this extras object, so calls
         * can be chained.
         */
        public final EventExtras put(@NonNull String key, @NonNull String value) {
            bundle.putString(key, value);
            return this;
        }
    }

    public interface EventCallback {}

    // Reports an event with its extras, adding the default keyboard parameters first.
    public final void logEvent(String category, String action, String label, EventExtras extras) {
        boolean nosrc = extras.bundle == null || !extras.bundle.containsKey("source");

        if (nosrc && !TextUtils.isEmpty("")) {
            extras.put("source", "");
        }
        Bundle params = extras.bundle;
        // bundle is a public field and may have been set to null; in that case only the default
        // keys below are reported.
        if (params == null) {
            params = new Bundle();
        }
        addDefaultParams(params);
        sink.report(category, action, label, params);
    }

    public final void addDefaultParams(Bundle bundle) {
        bundle.putString("kb_lang", "null");
        // Raw offset in milliseconds becomes whole hours, truncated toward zero: UTC+5:30 has
        // 19,800,000 ms, which gives "5". getRawOffset leaves out daylight saving.
        bundle.putString("kb_time_zone", String.valueOf(TimeUnit.HOURS.convert(TimeZone.getDefault().getRawOffset(), TimeUnit.MILLISECONDS)));
        // Seconds since the epoch, from integer division of the millisecond clock.
        bundle.putString("kb_current_time", String.valueOf(System.currentTimeMillis() / 1000L));
    }

    public static volatile AnalyticsLogger instance;

    public AnalyticsLogger(EventReporter reporter, EventCallback callback) {
        this.sink = reporter;
        this.callback = callback;
    }
}
