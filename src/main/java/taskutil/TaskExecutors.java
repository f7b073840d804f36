/*
 * Combines Play services tasks. race completes one TaskCompletionSource from whichever of two
 * tasks settles first, with the continuation held in ResultCallbackAdapter.
 */
package taskutil;

import androidx.camera.core.internal.ResultCallbackAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskExecutors {
    private TaskExecutors() {
    }

    /** Ends as the first of the two tasks that succeeds or fails; a cancelled one does not end it. */
    public static <T> Task<T> race(Task<T> first, Task<T> second) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // Both continuations write to the same source, and a TaskCompletionSource accepts only one
        // outcome.
        first.continueWith(new ResultCallbackAdapter(source, 0));
        second.continueWith(new ResultCallbackAdapter(source, 0));
        return source.getTask();
    }
}
