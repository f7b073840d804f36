package taskutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }
}
