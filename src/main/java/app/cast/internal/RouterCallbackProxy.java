package app.cast.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RouterCallbackProxy extends BaseBinderProxy implements MediaRouterCallback {
    public RouterCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void sendRouteEventOne(String str, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        ParcelHelper.writeParcelable(parcel, bundle);
        sendTransaction(1, parcel);
    }

    @Override
    public final void sendRouteEventTwo(String str, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        ParcelHelper.writeParcelable(parcel, bundle);
        sendTransaction(2, parcel);
    }

    @Override
    public final void sendRouteEventThree(String str, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        ParcelHelper.writeParcelable(parcel, bundle);
        sendTransaction(3, parcel);
    }

    @Override
    public final void sendRouteEventFour(String str, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        ParcelHelper.writeParcelable(parcel, bundle);
        sendTransaction(4, parcel);
    }

    @Override
    public final void sendRouteEventWithInt(String str, Bundle bundle, int i) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeInt(i);
        sendTransaction(6, parcel);
    }
}
