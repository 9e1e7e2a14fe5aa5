/*
 * Keeps route listeners grouped by selector and adds or removes a whole group on the router at
 * once. Nothing in this class fills the map, so callers put each selector's set into callbacks
 * before registering.
 */
package app.cast.internal;

import androidx.mediarouter.media.MediaRouteSelector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.mediarouter.RouteManager;

/** The IMediaRouter endpoint over the app's router: the callbacks remote clients registered, per selector. */
public class MediaRouterImpl extends MediaRouterStub {
    public final RouteManager router;
    public final Map<MediaRouteSelector, Set<RouteManager.Listener>> callbacks = new HashMap<>();

    public MediaRouterImpl(RouteManager router) {
        this.router = router;
    }

    /**
     * A selector with no entry is a no-op; every listener in the set is added with the same
     * selector and flags.
     */
    public void registerCallbacks(MediaRouteSelector selector, int flags) {
        Set<RouteManager.Listener> listeners = callbacks.get(selector);
        if (listeners != null) {
            for (RouteManager.Listener listener : listeners) {
                router.addCallback(selector, listener, flags);
            }
        }
    }

    /**
     * The entry stays in the map, so a later registerCallbacks adds the same listeners again.
     */
    public void unregisterCallbacks(MediaRouteSelector selector) {
        Set<RouteManager.Listener> listeners = callbacks.get(selector);
        if (listeners != null) {
            for (RouteManager.Listener listener : listeners) {
                router.removeCallback(listener);
            }
        }
    }
}
