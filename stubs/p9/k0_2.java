/*
 * Stand-in for the service interface of a Google Play service that is not known here: K0 is its asInterface.
 */
package p9;

import android.os.IBinder;
import android.os.IInterface;

public class k0_2 implements IInterface {
    private final IBinder remote;

    public k0_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The binder's local interface when it has one, else a proxy over the binder; null for null. */
    public static Object K0(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(k0_2.class.getName());
        return local != null ? local : new k0_2(binder);
    }
}
