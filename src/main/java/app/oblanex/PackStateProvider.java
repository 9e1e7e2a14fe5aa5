/*
 * Builds a new PackState from the downloader, storage and service bindings on each get() call.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackServiceConnection;
import com.google.android.play.core.assetpacks.PackDownloader;

import javax.inject.Provider;

public final class PackStateProvider implements Provider {
    public final int caseId;
    public final Provider downloaderProvider;
    public final Provider storageProvider;
    public final Provider serviceProvider;

    public PackStateProvider(Provider downloaderProvider, Provider storageProvider, Provider serviceProvider, int caseId) {
        this.caseId = caseId;
        this.downloaderProvider = downloaderProvider;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // The service binding is cast to PackServiceConnection, so it must yield that type or this
        // line throws ClassCastException.
        return new PackState((PackDownloader) downloaderProvider.get(), (PackStorage) storageProvider.get(), (PackServiceConnection) serviceProvider.get());
    }
}
