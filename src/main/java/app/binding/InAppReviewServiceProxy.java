package app.binding;

import android.os.IBinder;

/** Stands for a review service living in another process, reached through its binder. */
public final class InAppReviewServiceProxy implements InAppReviewService {
    private final IBinder remote;

    public InAppReviewServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
