/*
 * Stand-in for the service interface of a Google Play service that is not known here: asInterface turns a binder into it.
 */
package playservices;

import android.os.IBinder;
import android.os.IInterface;

public class PlayServiceProxy implements IInterface {
    private final IBinder remote;

    public PlayServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The binder's local interface when it has one, else a proxy over the binder; null for null. */
    public static Object asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(PlayServiceProxy.class.getName());
        return local != null ? local : new PlayServiceProxy(binder);
    }
}
