/*
 * Base for binder proxies: obtainRequest returns a parcel that already carries the interface
 * descriptor, the caller writes its arguments, and sendTransaction sends it synchronously and
 * checks the reply.
 */
package app.cast.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a binder interface: requests carry the interface token and are sent as transactions. */
public class BaseBinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Takes ownership of data: both parcels are recycled even when transact or readException
     * throws, so callers must not reuse data afterwards; readException rethrows an exception the
     * remote side wrote.
     */
    public void sendTransaction(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
