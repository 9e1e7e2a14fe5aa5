/*
 * Turns storage, service, settings and executor bindings into a PackDownloader each time it is
 * asked.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackDownloader;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class PackDownloadProvider implements Provider {
    public final Provider storageProvider;
    public final Provider serviceProvider;
    public final Provider settingsProvider;
    public final Provider executorProvider;

    public PackDownloadProvider(Provider storageProvider, Provider serviceProvider, Provider settingsProvider, Provider executorProvider) {
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new downloader and asks the four providers in this order; whether
        // they hand back shared instances is up to them.
        return new PackDownloader((PackStorage) storageProvider.get(), (AssetPackService) serviceProvider.get(), (ExtractionSettings) settingsProvider.get(), (Executor) executorProvider.get());
    }
}
