// Stand-in for the push service's connection to its messaging service: a bind request that times out.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.ui.runnables.ActionRunnable;

public final class c_2 {
    /** An intent handed to the service; finished when handled or after TIMEOUT_MS. */
    public static final class a_2 {
        static final long TIMEOUT_MS = 9000;
        public final Intent a;
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

        public a_2(Intent a) {
            this.a = a;
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 6), TIMEOUT_MS);
        }

        public void a() {
            b.trySetResult(null);
        }
    }
}
