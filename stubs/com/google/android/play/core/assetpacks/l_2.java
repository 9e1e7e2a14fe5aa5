package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackManager;
import app.oblanex.ExtractionSettings;
import java.util.concurrent.Executor;

/**
 * Stands in for Play Core's download session binding.
 */
public final class l_2 {
    public final c_2 storage;
    public final AssetPackManager service;
    public final i_2 downloader;
    public final Executor executor;
    public final ExtractionSettings settings;

    public l_2(c_2 storage, AssetPackManager service, i_2 downloader, Executor executor, ExtractionSettings settings) {
        this.storage = storage;
        this.service = service;
        this.downloader = downloader;
        this.executor = executor;
        this.settings = settings;
    }
}
