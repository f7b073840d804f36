// Stand-in for the push service's connection to its messaging service: a bind request that times out.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.ui.runnables.ActionRunnable;

public final class WithinAppServiceConnection {
    /** An intent handed to the service; finished when handled or after TIMEOUT_MS. */
    public static final class BindRequest {
        static final long TIMEOUT_MS = 9000;
        public final Intent intent;
        public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 6), TIMEOUT_MS);
        }

        public void finish() {
            taskCompletionSource.trySetResult(null);
        }
    }
}
