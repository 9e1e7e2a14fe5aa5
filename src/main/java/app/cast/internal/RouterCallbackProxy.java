/*
 * Client-side binder proxy that forwards route events to a remote object under the
 * IMediaRouterCallback interface descriptor. Each method takes a request Parcel from
 * BaseBinderProxy, writes the route id and then the extras Bundle, and sends it with its own fixed
 * transaction code. The receiver tells the events apart only by that code.
 */
package app.cast.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RouterCallbackProxy extends BaseBinderProxy implements MediaRouterCallback {
    public RouterCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void onRouteAdded(String routeId, Bundle extras) throws RemoteException {
        Parcel parcel = obtainRequest();
        // The route id must be written before the extras, because Parcel values are read back in
        // the order they were written.
        parcel.writeString(routeId);
        ParcelHelper.writeParcelable(parcel, extras);
        sendTransaction(1, parcel);
    }

    @Override
    public final void onRouteChanged(String routeId, Bundle extras) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(routeId);
        ParcelHelper.writeParcelable(parcel, extras);
        sendTransaction(2, parcel);
    }

    @Override
    public final void onRouteRemoved(String routeId, Bundle extras) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(routeId);
        ParcelHelper.writeParcelable(parcel, extras);
        sendTransaction(3, parcel);
    }

    @Override
    public final void onRouteSelected(String routeId, Bundle extras) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(routeId);
        ParcelHelper.writeParcelable(parcel, extras);
        sendTransaction(4, parcel);
    }

    @Override
    public final void onRouteUnselected(String routeId, Bundle extras, int reason) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(routeId);
        ParcelHelper.writeParcelable(parcel, extras);
        // Only this event carries a third value: the reason int, written after the extras and sent
        // under code 6.
        parcel.writeInt(reason);
        sendTransaction(6, parcel);
    }
}
