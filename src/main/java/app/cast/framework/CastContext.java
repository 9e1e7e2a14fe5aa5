/*
 * Holds one lazily created, process-wide cast context with default cast media options, alongside a
 * session provider that starts with no session.
 */
package app.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

/** The app's shared cast state: its options and the provider of the current session. */
public class CastContext {
    private static CastContext sharedInstance;

    private final CastOptions options;
    private final SessionManagerProvider sessionManagerProvider = new SessionManagerProvider();

    /**
     * Each instance gets its own SessionManagerProvider, so only the shared instance's provider is
     * seen by callers of getSharedInstance.
     */
    public CastContext(CastOptions options) {
        this.options = options;
    }

    /**
     * Synchronized so concurrent first calls create a single instance; the context argument is not
     * read.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(new CastOptions.Builder()
                    .setCastMediaOptions(new CastMediaOptions.Builder().build()).build());
        }
        return sharedInstance;
    }

    public CastOptions getOptions() {
        return options;
    }

    public SessionManagerProvider getSessionManagerProvider() {
        return sessionManagerProvider;
    }
}
