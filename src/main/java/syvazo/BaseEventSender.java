package syvazo;

import com.qisi.event.app.EventTracker;

import settings.KeyboardSettings;

/**
 * Base for the suggestion event senders; every event passes the user-experience gate below.
 */
public class BaseEventSender {
    public BaseEventSender() {

    }

    public final void sendEvent(String eventId, EventTracker.Extra extra) {
        // When the user-experience setting is off, every event from any subclass is dropped.
        if (!KeyboardSettings.isUserExperienceEnabled()) {
            return;
        }

        android.support.v4.media.e.h("ue_base_user_experience", eventId, "ue_op_type_normal", extra);
    }
}
