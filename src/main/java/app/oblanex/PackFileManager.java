/*
 * Bundles what pack file handling works with: storage, the pack service, the downloader, settings,
 * the extractor and the executor, plus the state registry and the local-testing directory.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.PackStateRegistry;
import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackDownloader;

import internal.ProviderRef;
import java.io.File;
import java.util.concurrent.Executor;

/**
 * Manages the files of the packs; testingDir is null outside local testing.
 */
public final class PackFileManager {
    public final PackStorage storage;
    public final AssetPackService service;
    /**
     * Holds a reference rather than the registry itself, so the manager can be built before the
     * registry, which is itself built with the pack service.
     */
    public final ProviderRef<PackStateRegistry> registry;
    public final File testingDir;
    public final PackDownloader downloader;
    public final ExtractionSettings settings;
    public final PackExtractor extractor;
    public final Executor executor;

    public PackFileManager(PackStorage storage, AssetPackService service, ProviderRef<PackStateRegistry> registry, File testingDir, PackDownloader downloader, ExtractionSettings settings, PackExtractor extractor, Executor executor) {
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
