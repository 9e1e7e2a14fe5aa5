/*
 * Passes each route event on to a MediaRouterCallback as the route's id and extras, and for
 * unselection also the reason code. A null callback turns every event into a no-op. A
 * RemoteException from the far side is caught and dropped, so it never reaches the router that
 * called the listener.
 */
package app.cast.internal;

import android.os.RemoteException;

import app.mediarouter.RouteManager;

/** Forwards the router's route events to a remote IMediaRouterCallback. */
public final class RouterCallbackAdapter extends RouteManager.Listener {
    private final MediaRouterCallback callback;

    public RouterCallbackAdapter(MediaRouterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRouteAdded(RouteManager.Route route) {
        try {
            // The null check runs on each event, so an adapter built with a null callback can be
            // registered and simply ignores events.
            if (callback != null) {
                callback.onRouteAdded(route.id, route.extras);
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onRouteChanged(RouteManager.Route route) {
        try {
            if (callback != null) {
                callback.onRouteChanged(route.id, route.extras);
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onRouteRemoved(RouteManager.Route route) {
        try {
            if (callback != null) {
                callback.onRouteRemoved(route.id, route.extras);
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onRouteSelected(RouteManager.Route route) {
        try {
            if (callback != null) {
                callback.onRouteSelected(route.id, route.extras);
            }
        } catch (RemoteException ignored) {
        }
    }

    /**
     * The reason arrives unchanged from the router; this code does not interpret it.
     */
    @Override
    public void onRouteUnselected(RouteManager.Route route, int reason) {
        try {
            if (callback != null) {
                callback.onRouteUnselected(route.id, route.extras, reason);
            }
        } catch (RemoteException ignored) {
        }
    }
}
