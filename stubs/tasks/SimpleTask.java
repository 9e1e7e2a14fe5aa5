/*
 * Stand-in for a task library's completable task (the Play / Google Play services Tasks design): a result or
 * an exception set once, and a queue of listener entries run when the task is complete.
 */
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SimpleTask<T> {
    /** A queued listener; it is run once the task is complete. */
    public interface Entry {
        void onComplete(SimpleTask<?> task);
    }

    public final Object lock = new Object();
    public final Queue<Entry> listenerQueue = new ConcurrentLinkedQueue<>();
    public boolean complete;
    public Exception exception;
    private T result;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public void setResult(T value) {
        synchronized (lock) {
            checkNotComplete();
            result = value;
            complete = true;
        }
        flushListeners();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            checkNotComplete();
            exception = error;
            complete = true;
        }
        flushListeners();
    }

    /** Runs the queued entries if the task is complete; entries added later wait for the next call. */
    public void flushListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        Entry entry;
        while ((entry = listenerQueue.poll()) != null) {
            entry.onComplete(this);
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
