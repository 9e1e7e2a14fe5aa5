/*
 * Only stores the eight collaborators passed to its constructor in public final fields, with no
 * methods.
 */
package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackService;
import app.oblanex.PackState;

/**
 * Stands in for Play Core's asset-pack manager, as the asset-pack graph builds it.
 */
public final class PackManager {
    public final PackDownloader downloader;
    public final AssetPackService service;
    public final PackTasks tasks;
    public final PackTaskFactory taskFactory;
    public final PackNotifier notifier;
    public final PackDownloadSession session;
    public final PackStorageManager storageManager;
    public final PackState packState;

    public PackManager(PackDownloader downloader, AssetPackService service, PackTasks tasks, PackTaskFactory taskFactory, PackNotifier notifier, PackDownloadSession session, PackStorageManager storageManager, PackState packState) {
        this.downloader = downloader;
        this.service = service;
        this.tasks = tasks;
        this.taskFactory = taskFactory;
        this.notifier = notifier;
        this.session = session;
        this.storageManager = storageManager;
        this.packState = packState;
    }
}
