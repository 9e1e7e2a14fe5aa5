package app.oblanex;

import android.content.Context;

import java.io.File;

/**
 * The module the asset-pack component is built from: it keeps the app's context.
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * The local-testing directory named by the "local_testing_dir" metadata, or null when there is
     * none. Non-null selects the local-testing pack service.
     */
    public static File fromContext(Context context) {
        return (File) new TestingDirProvider(new ContextProvider(new AppModule(context)), 1).get();
    }
}
