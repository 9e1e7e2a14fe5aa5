/*
 * Holds what the local-testing pack service works with: the app's package name, settings, context,
 * version provider and executor, plus the state registry.
 */
package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.PackStateRegistry;

import internal.ProviderRef;
import java.util.concurrent.Executor;

/**
 * The pack service used when the app names a local-testing directory.
 */
public final class PackStore implements AssetPackService {
    public final String packageName;
    /**
     * Held as a reference so the store can exist before the registry, which is built with the pack
     * service and so may need this very store.
     */
    public final ProviderRef<PackStateRegistry> registry;
    public final ExtractionSettings settings;
    public final Context context;
    public final AppVersionProvider versionProvider;
    public final Executor executor;

    public PackStore(String packageName, ProviderRef<PackStateRegistry> registry, ExtractionSettings settings, Context context, AppVersionProvider versionProvider, Executor executor) {
        this.packageName = packageName;
        this.registry = registry;
        this.settings = settings;
        this.context = context;
        this.versionProvider = versionProvider;
        this.executor = executor;
    }
}
