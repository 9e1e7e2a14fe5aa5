/*
 * Checks AppExtensions.resumeCancellableWith against four continuations: a DispatchedContinuation
 * on the unconfined dispatcher, one on a single-thread executor, one whose Job is already
 * cancelled, and a plain continuation. A Recorder captures what each receives and on which thread.
 * A second test checks two job-state helpers against kotlinx.coroutines' own internal values.
 */
package app.extensions;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.NodeList;
import kotlinx.coroutines.internal.DispatchedContinuation;

public class ResumeCancellableTest {
    /**
     * Continuation whose context is just the given Job; it stores the raw resumeWith argument and
     * the resuming thread, then releases the latch so a dispatched resume can be awaited.
     */
    private static final class Recorder implements Continuation<Object> {
        final Job job;
        final CountDownLatch done = new CountDownLatch(1);
        volatile Object result;
        volatile Thread thread;

        Recorder(Job job) {
            this.job = job;
        }

        @Override
        public CoroutineContext getContext() {
            return job;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            thread = Thread.currentThread();
            done.countDown();
        }
    }

    /**
     * Wraps a Recorder in a DispatchedContinuation on the given dispatcher and resumes it with 42;
     * a null reference passes no cancellation handler, otherwise the handler stores the cause it
     * receives.
     */
    private static Recorder resume(CoroutineDispatcher dispatcher, Job job, AtomicReference<Throwable> cancelled) {
        Recorder recorder = new Recorder(job);
        AppExtensions.resumeCancellableWith(new DispatchedContinuation<>(dispatcher, recorder), 42,
                cancelled == null ? null : cause -> {
                    cancelled.set(cause);
                    return Unit.INSTANCE;
                });
        return recorder;
    }

    @Test
    public void resumesInPlaceThroughTheDispatcherOrWithTheCancellation() throws Exception {
        Recorder live = resume(Dispatchers.getUnconfined(), JobKt.Job(null), null);
        // The unconfined dispatcher runs the resume inline on the test thread before the call
        // returns; success arrives as the bare value 42, since a successful Result is not boxed.
        assertEquals(42, live.result);
        assertSame(Thread.currentThread(), live.thread);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Recorder dispatched = resume(ExecutorsKt.from(executor), JobKt.Job(null), null);
        // The executor dispatcher resumes on its worker thread, so the test waits up to five
        // seconds for the latch.
        assertTrue(dispatched.done.await(5, TimeUnit.SECONDS));
        assertEquals(42, dispatched.result);
        assertNotSame(Thread.currentThread(), dispatched.thread);
        executor.shutdown();

        Job job = JobKt.Job(null);
        job.cancel((CancellationException) null);
        AtomicReference<Throwable> onCancellation = new AtomicReference<>();
        Recorder cancelled = resume(Dispatchers.getUnconfined(), job, onCancellation);
        // With the job cancelled beforehand, the continuation receives a Result.Failure holding a
        // CancellationException, and the same throwable goes to the cancellation handler.
        Throwable cause = ((Result.Failure) cancelled.result).exception;
        assertTrue(cause instanceof CancellationException);
        assertSame(cause, onCancellation.get());

        Recorder plain = new Recorder(JobKt.Job(null));
        // A continuation that is not a DispatchedContinuation is resumed directly with the value.
        AppExtensions.resumeCancellableWith(plain, "v", null);
        assertEquals("v", plain.result);
    }

    @Test
    public void jobStateConstantsAreTheLibrarysOwn() throws Exception {
        assertSame(JobSupportKt.COMPLETING_WAITING_CHILDREN, AppExtensions.completingWaitingChildren);
        // IncompleteStateBox is internal to the library, so it is built through reflection;
        // unwrapDeferred returns the boxed state and passes any other value, such as "x", through
        // unchanged.
        Constructor<?> box = Class.forName("kotlinx.coroutines.IncompleteStateBox").getDeclaredConstructor(Incomplete.class);
        box.setAccessible(true);
        NodeList state = new NodeList();
        assertSame(state, AppExtensions.unwrapDeferred(box.newInstance(state)));
        assertEquals("x", AppExtensions.unwrapDeferred("x"));
    }
}
