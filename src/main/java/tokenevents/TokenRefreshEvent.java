/*
 * Holds a refreshed push token; building one is itself the report, logging a messaging
 * token_refresh event with an empty label and empty extras, so every construction counts once.
 */
package tokenevents;

import analytics.AnalyticsLogger;

/** A new push token arrived; reported to analytics (without the token). */
public final class TokenRefreshEvent {
    public final String token;

    public TokenRefreshEvent(String token) {
        this.token = token;
        AnalyticsLogger.instance.logEvent("messaging", "token_refresh", "", new AnalyticsLogger.EventExtras());
    }
}
