/*
 * Stand-in for a task library's queued failure listener: calls it on the executor when the task failed.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class FailureListenerEntry<T> implements SimpleTask.Entry {
    private final Executor executor;
    private final OnFailureListener listener;

    public FailureListenerEntry(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(SimpleTask<?> task) {
        if (!task.isSuccessful()) {
            executor.execute(() -> listener.onFailure(task.exception));
        }
    }
}
