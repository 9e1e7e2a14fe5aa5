/*
 * Serves the media router binder interface. dispatchTransaction reads each call's arguments from
 * the parcel in the order the caller wrote them, acts on the RouteManager held by the
 * MediaRouterImpl subclass, then writes a no-exception header and any result. Callbacks are kept
 * per selector in the impl's callbacks map, so code 11 can later detach them all from the router.
 * Registration changes run on the main looper and are posted there when the current thread is
 * another.
 */
package app.cast.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import app.mediarouter.RouteManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class MediaRouterStub extends InterfaceStub implements RouterCallback {
    public MediaRouterStub() {
        // InterfaceStub checks every user-range call against this descriptor, so a client's
        // interface token must carry it.
        super("com.google.android.gms.cast.framework.internal.IMediaRouter");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // These three locals start null and are filled only by the cases that need them, so a case
        // that finds nothing leaves them null.
        RouteManager.Route alternateRoute = null;
        Bundle extras = null;
        MediaRouterCallback callback = null;
        switch (code) {
            case 1:
                {
                    // Adds a remote callback for the given selector
                    Bundle selectorBundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                        // A binder living in this process yields its local MediaRouterCallback
                        // directly, and a remote one is wrapped in a proxy. A null binder leaves
                        // callback null, and an adapter is still added for it.
                        callback = localInterface instanceof MediaRouterCallback ? (MediaRouterCallback) localInterface : new RouterCallbackProxy(binder);
                    }
                    // Every case casts this to MediaRouterImpl, so only that subclass can use this
                    // dispatcher without a ClassCastException.
                    MediaRouterImpl impl = (MediaRouterImpl) this;
                    MediaRouteSelector selector = MediaRouteSelector.fromBundle(selectorBundle);
                    // The first callback for a selector creates its set, and later ones join it,
                    // keyed by the selector rebuilt from the bundle.
                    if (!impl.callbacks.containsKey(selector)) {
                        impl.callbacks.put(selector, new HashSet<>());
                    }
                    impl.callbacks.get(selector).add(new RouterCallbackAdapter(callback));
                    reply.writeNoException();
                    break;
                }
            case 2:
                {
                    // Registers the selector's callbacks on the main thread
                    Bundle selectorBundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    int routeFlags = data.readInt();
                    MediaRouterImpl impl = (MediaRouterImpl) this;
                    MediaRouteSelector selector = MediaRouteSelector.fromBundle(selectorBundle);
                    // When called off the main thread, registration is posted and the reply below
                    // is written before it runs, so the caller returns without waiting for it.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        impl.registerCallbacks(selector, routeFlags);
                    } else {
                        new LooperHandler(Looper.getMainLooper()).post(new RegisterCallbacksRunnable(impl, selector, routeFlags));
                    }
                    reply.writeNoException();
                    break;
                }
            case 3:
                {
                    // Unregisters the selector's callbacks on the main thread
                    Bundle selectorBundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    MediaRouterImpl impl = (MediaRouterImpl) this;
                    MediaRouteSelector selector = MediaRouteSelector.fromBundle(selectorBundle);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        impl.unregisterCallbacks(selector);
                    } else {
                        new LooperHandler(Looper.getMainLooper()).post(new SelectorRunnable(impl, selector, 0));
                    }
                    reply.writeNoException();
                    break;
                }
            case 4:
                {
                    Bundle selectorBundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    int routeFlags = data.readInt();
                    // Replies 1 when the router reports a route matching the selector under the
                    // given flags, and 0 otherwise.
                    int available = ((MediaRouterImpl) this).router.isRouteAvailable(MediaRouteSelector.fromBundle(selectorBundle), routeFlags) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(available);
                    break;
                }
            case 5:
                {
                    // Selects the route with the given id
                    String routeId = data.readString();
                    MediaRouterImpl impl = (MediaRouterImpl) this;
                    // Only the first route with a matching id is selected; an unknown id selects
                    // nothing and still replies without error.
                    for (RouteManager.Route route : impl.router.getRoutes()) {
                        if (route.id.equals(routeId)) {
                            impl.router.selectRoute(route);
                            break;
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            case 6:
                {
                    RouteManager router = ((MediaRouterImpl) this).router;
                    Objects.requireNonNull(router);
                    RouteManager.checkCallingThread();
                    router.selectRoute(RouteManager.getGlobal().getDefaultRoute());
                    reply.writeNoException();
                    break;
                }
            case 7:
                {
                    // Whether the selected route is the default route
                    MediaRouterImpl impl = (MediaRouterImpl) this;
                    Objects.requireNonNull(impl.router);
                    RouteManager.checkCallingThread();
                    RouteManager.Route defaultRoute = RouteManager.getGlobal().getDefaultRoute();
                    // Example: a default route whose id equals the selected route's id gives 1;
                    // with no default route the reply is 0 and the selected route is never read.
                    int isDefault = defaultRoute != null && impl.router.getSelectedRoute().id.equals(defaultRoute.id) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(isDefault);
                    break;
                }
            case 8:
                {
                    // Extras of the route with the given id
                    String routeId = data.readString();
                    for (RouteManager.Route route : ((MediaRouterImpl) this).router.getRoutes()) {
                        if (route.id.equals(routeId)) {
                            // When no route matches the id, extras stays null and that null is
                            // what gets written.
                            extras = route.extras;
                            break;
                        }
                    }
                    reply.writeNoException();
                    ParcelHelper.writeParcelable(reply, extras);
                    break;
                }
            case 9:
                {
                    String selectedId = ((MediaRouterImpl) this).router.getSelectedRoute().id;
                    reply.writeNoException();
                    reply.writeString(selectedId);
                    break;
                }
            case 10:
                reply.writeNoException();
                // Answers with the constant version code from GoogleApiAvailabilityLight, whatever
                // the request carried.
                reply.writeInt(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                break;
            case 11:
                {
                    // Removes every registered callback
                    MediaRouterImpl impl = (MediaRouterImpl) this;
                    // Each listener is removed from the router before the map is cleared, so none
                    // stays attached to the router once the map forgets it.
                    Iterator<Set<RouteManager.Listener>> iterator = impl.callbacks.values().iterator();
                    while (iterator.hasNext()) {
                        for (RouteManager.Listener listener : iterator.next()) {
                            impl.router.removeCallback(listener);
                        }
                    }
                    impl.callbacks.clear();
                    reply.writeNoException();
                    break;
                }
            case 12:
                {
                    // Whether the selected route is the alternate route
                    MediaRouterImpl impl = (MediaRouterImpl) this;
                    Objects.requireNonNull(impl.router);
                    RouteManager.checkCallingThread();
                    RouteManager.GlobalState state = RouteManager.getGlobal();
                    // A null global state leaves alternateRoute null, so the reply is 0, the same
                    // as when no alternate route exists.
                    if (state != null) {
                        alternateRoute = state.alternateRoute;
                    }
                    int isAlternate = alternateRoute != null && impl.router.getSelectedRoute().id.equals(alternateRoute.id) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(isAlternate);
                    break;
                }
            case 13:
                {
                    int mode = data.readInt();
                    ((MediaRouterImpl) this).router.setMode(mode);
                    reply.writeNoException();
                    break;
                }
            default:
                // Returning false makes InterfaceStub.onTransact return false, so the binder
                // treats the code as unknown.
                return false;
        }
        return true;
    }
}
