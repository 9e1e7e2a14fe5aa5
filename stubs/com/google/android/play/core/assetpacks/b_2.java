package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.oblanex.AssetPackManager;
import app.oblanex.ExtractionSettings;
import app.oblanex.PackExtractor;
import java.util.concurrent.Executor;
import scheduling.Scheduler;

/**
 * Stands in for Play Core's pack state registry, as the asset-pack graph builds it.
 */
public final class b_2 {
    public final Context context;
    public final i_2 downloader;
    public final h_2 manager;
    public final AssetPackManager service;
    public final ExtractionSettings settings;
    public final PackExtractor extractor;
    public final Scheduler scheduler;
    public final Executor executor;
    public final Object platform;

    public b_2(Context context, i_2 downloader, h_2 manager, AssetPackManager service, ExtractionSettings settings, PackExtractor extractor, Scheduler scheduler, Executor executor, Object platform) {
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
