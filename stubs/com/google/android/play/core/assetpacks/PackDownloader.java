/*
 * Only keeps its four constructor arguments in public final fields.
 */
package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackService;
import app.oblanex.ExtractionSettings;
import java.util.concurrent.Executor;

/**
 * Stands in for Play Core's pack downloader binding.
 */
public final class PackDownloader {
    public final PackStorage storage;
    public final AssetPackService service;
    public final ExtractionSettings settings;
    public final Executor executor;

    public PackDownloader(PackStorage storage, AssetPackService service, ExtractionSettings settings, Executor executor) {
        this.storage = storage;
        this.service = service;
        this.settings = settings;
        this.executor = executor;
    }
}
