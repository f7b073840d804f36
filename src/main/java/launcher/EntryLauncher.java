/*
 * Runs ActionRunnable code 7 on the main thread with the stored context.
 */
package launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.runnables.ActionRunnable;

/** Opens the home screen on its theme list from another screen (ActionRunnable 7). */
public final class EntryLauncher {
    public final Context context;

    public EntryLauncher(Context context) {
        this.context = context;
    }

    public void launch() {
        // Because the action is posted, even a main-thread caller returns before it runs.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 7));
    }
}
