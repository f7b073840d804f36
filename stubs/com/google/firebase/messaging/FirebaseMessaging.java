// Stand-in for the push service client (Firebase Messaging): auto-init, and a token made once per install and kept.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.qisi.plugin.manager.App;

import java.util.UUID;

import app.ui.runnables.ActionRunnable;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;
    private final SharedPreferences prefs;
    public final AutoInit autoInit = new AutoInit();

    /** Auto-init: on unless the "auto_init" preference is off. */
    public final class AutoInit {
        public boolean isEnabled() {
            // Reads only this preference; the SDK also honours the manifest's auto-init setting.
            return prefs.getBoolean("auto_init", true);
        }
    }

    private FirebaseMessaging(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 5));
    }

    /** One instance per application. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null || instance.context != App.getContext()) {
            instance = new FirebaseMessaging(App.getContext());
        }
        return instance;
    }

    /** Start sync: registers this install (makes its token). */
    public void startSyncIfNecessary() {
        getToken();
    }

    public synchronized Task<String> getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            // A random UUID, ready at once; the real token comes asynchronously from the messaging
            // servers.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
