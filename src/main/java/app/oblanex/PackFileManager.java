package app.oblanex;

import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.i_2;

import internal.ProviderRef;
import java.io.File;
import java.util.concurrent.Executor;

/**
 * Manages the files of the packs; testingDir is null outside local testing.
 */
public final class PackFileManager {
    public final c_2 storage;
    public final AssetPackManager service;
    public final ProviderRef<b_2> registry;
    public final File testingDir;
    public final i_2 downloader;
    public final ExtractionSettings settings;
    public final PackExtractor extractor;
    public final Executor executor;

    public PackFileManager(c_2 storage, AssetPackManager service, ProviderRef<b_2> registry, File testingDir, i_2 downloader, ExtractionSettings settings, PackExtractor extractor, Executor executor) {
        this.storage = storage;
        this.service = service;
        this.registry = registry;
        this.testingDir = testingDir;
        this.downloader = downloader;
        this.settings = settings;
        this.extractor = extractor;
        this.executor = executor;
    }
}
