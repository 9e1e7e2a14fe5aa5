package download;

import app.oblanex.AssetPackManager;
import app.oblanex.ExtractionSettings;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.i_2;
import com.google.android.play.core.assetpacks.l_2;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Stands in for Play Core's factory of its download session binding.
 */
public final class DownloadSession implements Provider<l_2> {
    public final Provider storage;
    public final Provider service;
    public final Provider downloader;
    public final Provider executor;
    public final Provider settings;

    public DownloadSession(Provider storage, Provider service, Provider downloader, Provider executor, Provider settings) {
        this.storage = storage;
        this.service = service;
        this.downloader = downloader;
        this.executor = executor;
        this.settings = settings;
    }

    @Override
    public l_2 get() {
        return new l_2((c_2) storage.get(), (AssetPackManager) service.get(), (i_2) downloader.get(), (Executor) executor.get(), (ExtractionSettings) settings.get());
    }
}
