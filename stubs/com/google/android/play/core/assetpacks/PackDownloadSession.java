/*
 * Only keeps its five constructor arguments in public final fields; no methods.
 */
package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackService;
import app.oblanex.ExtractionSettings;
import java.util.concurrent.Executor;

/**
 * Stands in for Play Core's download session binding.
 */
public final class PackDownloadSession {
    public final PackStorage storage;
    public final AssetPackService service;
    public final PackDownloader downloader;
    public final Executor executor;
    public final ExtractionSettings settings;

    public PackDownloadSession(PackStorage storage, AssetPackService service, PackDownloader downloader, Executor executor, ExtractionSettings settings) {
        this.storage = storage;
        this.service = service;
        this.downloader = downloader;
        this.executor = executor;
        this.settings = settings;
    }
}
