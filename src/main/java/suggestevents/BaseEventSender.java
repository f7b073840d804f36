/*
 * Sends user-experience events to the shared event reporter under a fixed category and operation
 * type. Each event is dropped when KeyboardSettings.isUserExperienceEnabled() returns false.
 */
package suggestevents;

import analytics.AnalyticsLogger;
import com.qisi.event.app.EventReporter;

import settings.KeyboardSettings;

public class BaseEventSender {
    public BaseEventSender() {

    }

    public final void sendEvent(String eventId, AnalyticsLogger.EventExtras extra) {
        if (!KeyboardSettings.isUserExperienceEnabled()) {
            return;
        }

        EventReporter.report("ue_base_user_experience", eventId, "ue_op_type_normal", extra);
    }
}
