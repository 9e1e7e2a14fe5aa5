/*
 * Gathers nine bindings and builds a new PackStateRegistry from them on every get() call. All nine
 * are resolved at once, including the pack manager and the pack service, so this provider does not
 * break a dependency cycle itself. The pack store and the pack file manager break it by taking the
 * registry through a lazy reference.
 */
package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.PackStateRegistry;
import com.google.android.play.core.assetpacks.PackManager;
import com.google.android.play.core.assetpacks.PackDownloader;

import java.util.concurrent.Executor;
import javax.inject.Provider;
import scheduling.Scheduler;

/**
 * Provides the pack state registry.
 */
public final class PackStateRegistryProvider implements Provider {
    public final Provider contextProvider;
    public final Provider downloaderProvider;
    public final Provider packManagerProvider;
    public final Provider serviceProvider;
    public final Provider settingsProvider;
    public final Provider extractorProvider;
    public final Provider schedulerProvider;
    public final Provider executorProvider;
    /**
     * Its value is passed on as returned, with no cast.
     */
    public final Provider platformProvider;

    public PackStateRegistryProvider(Provider contextProvider, Provider downloaderProvider, Provider packManagerProvider, Provider serviceProvider, Provider settingsProvider, Provider extractorProvider, Provider schedulerProvider, Provider executorProvider, Provider platformProvider) {
        this.contextProvider = contextProvider;
        this.downloaderProvider = downloaderProvider;
        this.packManagerProvider = packManagerProvider;
        this.serviceProvider = serviceProvider;
        this.settingsProvider = settingsProvider;
        this.extractorProvider = extractorProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.platformProvider = platformProvider;
    }

    @Override
    public final Object get() {
        // The providers are asked in parameter order, and a binding of the wrong type fails with
        // ClassCastException before the registry is built.
        return new PackStateRegistry((Context) contextProvider.get(), (PackDownloader) downloaderProvider.get(), (PackManager) packManagerProvider.get(), (AssetPackService) serviceProvider.get(), (ExtractionSettings) settingsProvider.get(), (PackExtractor) extractorProvider.get(), (Scheduler) schedulerProvider.get(), (Executor) executorProvider.get(), platformProvider.get());
    }
}
