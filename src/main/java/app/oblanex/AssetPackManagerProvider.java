package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.h_2;
import com.google.android.play.core.assetpacks.i_2;

import java.util.concurrent.Executor;
import javax.inject.Provider;
import scheduling.Scheduler;

/**
 * Provides the pack state registry.
 */
public final class AssetPackManagerProvider implements Provider {
    public final Provider contextProvider;
    public final Provider downloaderProvider;
    public final Provider packManagerProvider;
    public final Provider serviceProvider;
    public final Provider settingsProvider;
    public final Provider extractorProvider;
    public final Provider schedulerProvider;
    public final Provider executorProvider;
    public final Provider platformProvider;

    public AssetPackManagerProvider(Provider contextProvider, Provider downloaderProvider, Provider packManagerProvider, Provider serviceProvider, Provider settingsProvider, Provider extractorProvider, Provider schedulerProvider, Provider executorProvider, Provider platformProvider) {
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
        return new b_2((Context) contextProvider.get(), (i_2) downloaderProvider.get(), (h_2) packManagerProvider.get(), (AssetPackManager) serviceProvider.get(), (ExtractionSettings) settingsProvider.get(), (PackExtractor) extractorProvider.get(), (Scheduler) schedulerProvider.get(), (Executor) executorProvider.get(), platformProvider.get());
    }
}
