/*
 * Stand-in for a task library's queued success listener: calls it on the executor when the task succeeded.
 */
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry<T> implements SimpleTask.Entry {
    private final Executor executor;
    private final OnSuccessListener<? super T> listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<? super T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(SimpleTask<?> task) {
        if (task.isSuccessful()) {
            executor.execute(() -> listener.onSuccess((T) task.getResult()));
        }
    }
}
