package app.cast.internal;

import androidx.mediarouter.media.MediaRouteSelector;

/** Runs a selector action on the router: mode 0 unregisters the selector's callbacks. */
public final class SelectorRunnable implements Runnable {
    private final MediaRouterImpl impl;
    private final MediaRouteSelector selector;
    private final int mode;

    public SelectorRunnable(MediaRouterImpl impl, MediaRouteSelector selector, int mode) {
        this.impl = impl;
        this.selector = selector;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            impl.unregisterCallbacks(selector);
        }
    }
}
