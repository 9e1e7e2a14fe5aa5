package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackManager;
import app.oblanex.ExtractionSettings;
import java.util.concurrent.Executor;

/**
 * Stands in for Play Core's pack downloader binding.
 */
public final class i_2 {
    public final c_2 storage;
    public final AssetPackManager service;
    public final ExtractionSettings settings;
    public final Executor executor;

    public i_2(c_2 storage, AssetPackManager service, ExtractionSettings settings, Executor executor) {
        this.storage = storage;
        this.service = service;
        this.settings = settings;
        this.executor = executor;
    }
}
