/*
 * Route event callbacks, each given the route id and a Bundle of extras; since calls cross a
 * binder, each may throw RemoteException.
 */
package app.cast.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The IMediaRouterCallback contract: route events with the route id and its extras. */
public interface MediaRouterCallback extends IInterface {
    void onRouteAdded(String routeId, Bundle extras) throws RemoteException;

    void onRouteChanged(String routeId, Bundle extras) throws RemoteException;

    void onRouteRemoved(String routeId, Bundle extras) throws RemoteException;

    void onRouteSelected(String routeId, Bundle extras) throws RemoteException;

    /**
     * Only unselection also carries an int reason.
     */
    void onRouteUnselected(String routeId, Bundle extras, int reason) throws RemoteException;
}
