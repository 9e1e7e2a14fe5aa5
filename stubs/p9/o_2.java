/*
 * Stand-in for the binder proxy of the Play Store's split-install service (see q_2): it holds the remote
 * binder that app.util.AppUtils wraps and makes no service calls.
 */
package p9;

import android.os.IBinder;

public class o_2 implements q_2 {
    private final IBinder remote;

    public o_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
