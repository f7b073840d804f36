/*
 * Builds the suggestion and emoji analytics events and sends each through
 * BaseEventSender.sendEvent, so any of them is still dropped while user-experience reporting is
 * off.
 */
package suggestevents;

import analytics.AnalyticsLogger;
import com.qisi.event.app.EventTracker;

import config.ConfigStore;


public final class SuggestEventSender extends BaseEventSender {
    public long lastAppearTime = 0L;
    public boolean enabled;

    public SuggestEventSender() {
    }

    public final void logDefaultSuggestClick(int item) {
        AnalyticsLogger.EventExtras extra = new AnalyticsLogger.EventExtras();
        // The language comes from a static field on EventTracker, and default_suggest_type is
        // always "1".
        extra.put("kb_language", EventTracker.language);
        extra.put("default_suggest_word_item", String.valueOf(item));
        extra.put("default_suggest_type", String.valueOf(1));
        sendEvent("default_suggest_word_item_click", extra);
    }

    public final boolean isTraceEnabled() {
        // Only the exact string "1" turns tracing on; a missing key falls back to "0".
        String flag = ConfigStore.Holder.instance.getString("emoji_word_trace", "0");
        return "1".equals(flag);
    }

    public final void logSuggestAppear(int timing) {
        long now = System.currentTimeMillis();
        // Skip repeats that come within 220 ms of the last one
        if (now - lastAppearTime < 220L) {
            return;
        }
        lastAppearTime = now;
        AnalyticsLogger.EventExtras extra = new AnalyticsLogger.EventExtras();
        extra.put("timing", String.valueOf(timing));
        sendEvent("suggest_emoji_appear", extra);
    }

    public final void logEmojiClick(int timing) {
        AnalyticsLogger.EventExtras extra = new AnalyticsLogger.EventExtras();
        extra.put("timing", String.valueOf(timing));
        sendEvent("suggest_emoji_item_click", extra);
    }

    /**
     * sameWithUserInput is sent as "1" or "0".
     */
    public final void logSuggestClick(int item, int sameWithUserInput) {
        AnalyticsLogger.EventExtras extra = new AnalyticsLogger.EventExtras();
        extra.put("suggest_word_item", String.valueOf(item));
        extra.put("same_with_user_input", String.valueOf(sameWithUserInput));
        sendEvent("suggest_word_item_click", extra);
    }

}
