package app.cast.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The IMediaRouterCallback contract: route events with the route id and its extras. */
public interface MediaRouterCallback extends IInterface {
    void sendRouteEventOne(String routeId, Bundle extras) throws RemoteException;

    void sendRouteEventTwo(String routeId, Bundle extras) throws RemoteException;

    void sendRouteEventThree(String routeId, Bundle extras) throws RemoteException;

    void sendRouteEventFour(String routeId, Bundle extras) throws RemoteException;

    void sendRouteEventWithInt(String routeId, Bundle extras, int reason) throws RemoteException;
}
