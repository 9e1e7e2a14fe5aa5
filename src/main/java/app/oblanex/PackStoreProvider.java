/*
 * Builds a new PackStore on each get() call from six bindings, five of which are resolved right
 * away.
 */
package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.PackStateRegistry;

import internal.MemoizedProvider;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Provides the local-testing pack store. The state registry is taken lazily: it resolves back
 * into the pack service, which may be this store.
 */
public final class PackStoreProvider implements Provider {
    /**
     * Must yield a String; in this graph, TaskFactoryAndPackNameProvider gives the context's
     * package name for any caseId other than 0.
     */
    public final Provider packNameProvider;
    public final Provider registryProvider;
    public final Provider settingsProvider;
    public final Provider contextProvider;
    public final Provider versionProvider;
    public final Provider executorProvider;

    public PackStoreProvider(Provider packNameProvider, Provider registryProvider, Provider settingsProvider, Provider contextProvider, Provider versionProvider, Provider executorProvider) {
        this.packNameProvider = packNameProvider;
        this.registryProvider = registryProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The providers are asked in argument order except registryProvider, which is wrapped
        // without being asked, so creating the store does not build the registry.
        return new PackStore((String) packNameProvider.get(), MemoizedProvider.<PackStateRegistry>lazy(registryProvider), (ExtractionSettings) settingsProvider.get(), (Context) contextProvider.get(), (AppVersionProvider) versionProvider.get(), (Executor) executorProvider.get());
    }
}
