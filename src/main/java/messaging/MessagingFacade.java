/*
 * Creates the MessagingCore, requests the Firebase push token and reports messaging exceptions to
 * analytics by class name.
 */
package messaging;

import android.content.Context;

import androidx.camera.core.internal.CallbackDispatcher;

import analytics.AnalyticsLogger;

import com.google.firebase.messaging.FirebaseMessaging;

import messagingcore.Logger;
import messagingcore.MessagingCore;

/** The app's entry to push messaging. */
public final class MessagingFacade {
    public static final Logger logger = new Logger();
    /**
     * volatile so that isInitialized on any thread sees the core once initialize has set it; it is
     * null until then.
     */
    public static volatile MessagingCore core;

    public static void initialize(Context context) {
        core = new MessagingCore(context);
        refreshToken();
    }

    /** Asks for the push token; the dispatcher stores it once it arrives. */
    public static void refreshToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CallbackDispatcher(0));
    }

    public static boolean isInitialized() {
        return core != null;
    }

    public static void reportException(Throwable error) {
        // Only the exception's simple class name is logged, not its message or stack.
        AnalyticsLogger.instance.logEvent("messaging", "exception", error.getClass().getSimpleName(), new AnalyticsLogger.EventExtras());
    }
}
