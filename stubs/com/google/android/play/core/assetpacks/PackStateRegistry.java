/*
 * Only stores the nine values passed to its constructor in public final fields; it has no methods
 * of its own.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.oblanex.AssetPackService;
import app.oblanex.ExtractionSettings;
import app.oblanex.PackExtractor;
import java.util.concurrent.Executor;
import scheduling.Scheduler;

/**
 * Stands in for Play Core's pack state registry, as the asset-pack graph builds it.
 */
public final class PackStateRegistry {
    public final Context context;
    public final PackDownloader downloader;
    public final PackManager manager;
    public final AssetPackService service;
    public final ExtractionSettings settings;
    public final PackExtractor extractor;
    public final Scheduler scheduler;
    public final Executor executor;
    public final Object platform;

    public PackStateRegistry(Context context, PackDownloader downloader, PackManager manager, AssetPackService service, ExtractionSettings settings, PackExtractor extractor, Scheduler scheduler, Executor executor, Object platform) {
        this.context = context;
        this.downloader = downloader;
        this.manager = manager;
        this.service = service;
        this.settings = settings;
        this.extractor = extractor;
        this.scheduler = scheduler;
        this.executor = executor;
        this.platform = platform;
    }
}
