package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackManager;
import app.oblanex.PackState;

/**
 * Stands in for Play Core's asset-pack manager, as the asset-pack graph builds it.
 */
public final class h_2 {
    public final i_2 downloader;
    public final AssetPackManager service;
    public final g_2 tasks;
    public final p_2 taskFactory;
    public final k_2 notifier;
    public final l_2 session;
    public final m_2 storageManager;
    public final PackState packState;

    public h_2(i_2 downloader, AssetPackManager service, g_2 tasks, p_2 taskFactory, k_2 notifier, l_2 session, m_2 storageManager, PackState packState) {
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
