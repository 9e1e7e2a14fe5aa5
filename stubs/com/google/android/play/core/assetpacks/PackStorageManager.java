package com.google.android.play.core.assetpacks;

import internal.ProviderRef;
import scheduling.Scheduler;

/**
 * Stands in for Play Core's pack storage manager, holding the pack service lazily.
 */
public final class PackStorageManager {
    public final PackStorage storage;
    public final ProviderRef service;
    public final Scheduler scheduler;

    public PackStorageManager(PackStorage storage, ProviderRef service, Scheduler scheduler) {
        this.storage = storage;
        this.service = service;
        this.scheduler = scheduler;
    }
}
