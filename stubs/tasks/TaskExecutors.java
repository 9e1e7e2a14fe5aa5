/*
 * Stand-in for a task library's executors: one that runs a listener at once on the calling thread.
 */
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor immediate = Runnable::run;

    private TaskExecutors() {
    }
}
