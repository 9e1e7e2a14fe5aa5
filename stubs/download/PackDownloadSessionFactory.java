/*
 * Builds a new download session on each get from its five providers, casting each provided value.
 */
package download;

import app.oblanex.AssetPackService;
import app.oblanex.ExtractionSettings;
import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackDownloader;
import com.google.android.play.core.assetpacks.PackDownloadSession;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Stands in for Play Core's factory of its download session binding.
 */
public final class PackDownloadSessionFactory implements Provider<PackDownloadSession> {
    public final Provider storage;
    public final Provider service;
    public final Provider downloader;
    public final Provider executor;
    public final Provider settings;

    public PackDownloadSessionFactory(Provider storage, Provider service, Provider downloader, Provider executor, Provider settings) {
        this.storage = storage;
        this.service = service;
        this.downloader = downloader;
        this.executor = executor;
        this.settings = settings;
    }

    @Override
    public PackDownloadSession get() {
        return new PackDownloadSession((PackStorage) storage.get(), (AssetPackService) service.get(), (PackDownloader) downloader.get(), (Executor) executor.get(), (ExtractionSettings) settings.get());
    }
}
