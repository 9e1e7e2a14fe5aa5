/*
 * Stand-in for the binder proxy base of Google Play services (outside code under a renamed name): writes the
 * interface token into each request parcel and sends it through the remote binder, as the project's own
 * BaseBinderProxy does; its send declares no RemoteException.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast.internal.BaseBinderProxy;

public class ParcelChannel extends BaseBinderProxy {
    public ParcelChannel(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainParcel() {
        return obtainRequest();
    }

    /** Sends the parcel, reads the remote side's exception and recycles both parcels. */
    public void transact(int code, Parcel data) {
        try {
            sendTransaction(code, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
