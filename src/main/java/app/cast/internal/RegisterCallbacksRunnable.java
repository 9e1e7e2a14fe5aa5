/*
 * Holds a router, a selector and flags fixed at construction, so that registerCallbacks can run
 * later on whichever thread executes this Runnable.
 */
package app.cast.internal;

import androidx.mediarouter.media.MediaRouteSelector;

public final class RegisterCallbacksRunnable implements Runnable {
    private final MediaRouterImpl impl;
    private final MediaRouteSelector selector;
    private final int flags;

    public RegisterCallbacksRunnable(MediaRouterImpl impl, MediaRouteSelector selector, int flags) {
        this.impl = impl;
        this.selector = selector;
        this.flags = flags;
    }

    @Override
    public void run() {
        impl.registerCallbacks(selector, flags);
    }
}
