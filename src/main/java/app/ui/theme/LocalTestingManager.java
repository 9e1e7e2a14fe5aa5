package app.ui.theme;

import android.content.Context;

/**
 * The local-testing service's manager, built over the app's context.
 */
public final class LocalTestingManager {
    public final Context context;

    public LocalTestingManager(Context context) {
        this.context = context;
    }
}
