/*
 * Stand-in for a task library's blocking-await listener: success or failure of the task opens its latch.
 */
package waiting;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class AwaitCallback implements OnSuccessListener<Object>, OnFailureListener {
    public final CountDownLatch signal = new CountDownLatch(1);

    public AwaitCallback(Object unused) {
    }

    @Override
    public void onSuccess(Object result) {
        signal.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        signal.countDown();
    }
}
