/*
 * Chains a continuation onto a background job's task; onSuccessTask passes a failure or
 * cancellation of the job on to the returned task without running the continuation.
 */
package payload;

import androidx.camera.core.internal.CallbackDispatcher;

import com.google.android.gms.tasks.Task;

/** The result of a background job. */
public final class TaskPayload {
    /** Completes with null once the job has delivered its payload; fails as the job does. */
    public static Task<Void> whenDelivered(Task<TaskPayload> job) {
        return job.onSuccessTask(new CallbackDispatcher(0));
    }
}
