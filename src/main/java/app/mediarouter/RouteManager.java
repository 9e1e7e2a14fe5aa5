/*
 * Keeps one process-wide route table and selection in a lazily created GlobalState, while each
 * RouteManager instance keeps its own listener records. Adding, removing and selecting routes
 * change the shared state first. Then they notify only this instance's records whose selector
 * accepts one of the route's control categories. Removing the selected route first falls back to
 * the default route, so listeners hear the unselect before the removal. A listener holds at most
 * one record per manager, and registering it again replaces its selector.
 */
package app.mediarouter;

import android.os.Bundle;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's media router: the known routes (the default one, the alternate one and those found on the network),
 * the selected route, and the listeners told about route changes that match their selector.
 */
public final class RouteManager {
    public static final class Route {
        public final String id;
        public final Bundle extras;
        public final List<String> controlCategories;

        public Route(String id, Bundle extras, List<String> controlCategories) {
            this.id = id;
            this.extras = extras;
            this.controlCategories = controlCategories;
        }

        /**
         * Returns true as soon as one of the route's categories is in the selector. An empty
         * category list never matches, so the default route, created with none, reaches no
         * listener on add, select or unselect.
         */
        boolean matches(MediaRouteSelector selector) {
            for (String category : controlCategories) {
                if (selector.hasControlCategory(category)) {
                    return true;
                }
            }
            return false;
        }
    }

    public abstract static class Listener {
        public void onRouteAdded(Route route) {
        }

        public void onRouteChanged(Route route) {
        }

        public void onRouteRemoved(Route route) {
        }

        public void onRouteSelected(Route route) {
        }

        public void onRouteUnselected(Route route, int reason) {
        }
    }

    public static final class GlobalState {
        private final Route defaultRoute = new Route("DEFAULT_ROUTE", new Bundle(), new ArrayList<>());
        public Route alternateRoute;
        final List<Route> routes = new ArrayList<>();
        /**
         * Starts on the default route, which is also the first entry of routes, so the selection
         * is not null at start.
         */
        Route selectedRoute = defaultRoute;

        GlobalState() {
            routes.add(defaultRoute);
        }

        public Route getDefaultRoute() {
            return defaultRoute;
        }
    }

    public static final int UNSELECT_REASON_ROUTE_CHANGED = 3;

    private static GlobalState global;

    private final List<Record> records = new ArrayList<>();
    private int mode;

    private static final class Record {
        final MediaRouteSelector selector;
        final Listener listener;

        Record(MediaRouteSelector selector, Listener listener) {
            this.selector = selector;
            this.listener = listener;
        }
    }

    /**
     * Created on first use; synchronized so that two threads asking at once get the same instance.
     */
    public static synchronized GlobalState getGlobal() {
        if (global == null) {
            global = new GlobalState();
        }
        return global;
    }

    public static void checkCallingThread() {
        // Looper.myLooper() is null on a thread with no looper, which also differs from the main
        // looper, so such threads throw too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router service must only be accessed on the application's main thread.");
        }
    }

    public List<Route> getRoutes() {
        // Returns a copy, so callers can iterate it while routes are added or removed; the Route
        // objects themselves are shared.
        return new ArrayList<>(getGlobal().routes);
    }

    public Route getSelectedRoute() {
        return getGlobal().selectedRoute;
    }

    public void addRoute(Route route) {
        getGlobal().routes.add(route);
        for (Record record : matching(route)) {
            record.listener.onRouteAdded(route);
        }
    }

    public void removeRoute(Route route) {
        GlobalState state = getGlobal();
        state.routes.remove(route);
        if (state.selectedRoute == route) {
            // Runs before the removal callbacks, so listeners get onRouteUnselected for this route
            // with UNSELECT_REASON_ROUTE_CHANGED first.
            selectRoute(state.getDefaultRoute());
        }
        for (Record record : matching(route)) {
            record.listener.onRouteRemoved(route);
        }
    }

    public void selectRoute(Route route) {
        GlobalState state = getGlobal();
        Route previous = state.selectedRoute;
        // Null is ignored, and reselecting the current route fires nothing.
        if (route == null || route == previous) {
            return;
        }
        state.selectedRoute = route;
        for (Record record : matching(previous)) {
            record.listener.onRouteUnselected(previous, UNSELECT_REASON_ROUTE_CHANGED);
        }
        for (Record record : matching(route)) {
            record.listener.onRouteSelected(route);
        }
    }

    public boolean isRouteAvailable(MediaRouteSelector selector, int flags) {
        for (Route route : getGlobal().routes) {
            if (route.matches(selector)) {
                return true;
            }
        }
        return false;
    }

    public void addCallback(MediaRouteSelector selector, Listener listener, int flags) {
        // Listeners are compared by identity. Removing first keeps one record per listener: adding
        // L with selector A and then with B leaves only the record for B and L.
        removeCallback(listener);
        records.add(new Record(selector, listener));
    }

    public void removeCallback(Listener listener) {
        records.removeIf(record -> record.listener == listener);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    private List<Record> matching(Route route) {
        // Builds a separate result list, so a listener that adds or removes callbacks during
        // dispatch does not disturb a loop over records.
        List<Record> result = new ArrayList<>();
        for (Record record : records) {
            if (route.matches(record.selector)) {
                result.add(record);
            }
        }
        return result;
    }
}
