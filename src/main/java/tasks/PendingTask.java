/*
 * Runs a Runnable at most once. post queues ActionRunnable 2 on the main looper, and execute
 * guards the work with a done flag.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import app.ui.runnables.ActionRunnable;

/** Work posted to the main thread that runs once, however often it is posted. */
public final class PendingTask {
    private final Runnable work;
    private boolean done;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    public void post() {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 2));
    }

    public void execute() {
        if (!done) {
            // Set before the work runs, so a throw from it still counts as done and a nested call
            // returns at once; the flag is not synchronized, so the once rule holds for calls on
            // one thread.
            done = true;
            work.run();
        }
    }
}
