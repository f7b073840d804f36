// Stand-in for an internal of the Facebook SDK: app events queued, then flushed together on the main thread.
package com.facebook.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.ui.runnables.ActionRunnable;

public final class PendingAppEvents {
    private final List<String> events = new ArrayList<>();

    public synchronized void add(String event) {
        if (events.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 1));
        }
        events.add(event);
    }

    public synchronized void flush() {
        Log.i("FacebookSDK", "flush " + events);
        events.clear();
    }
}
