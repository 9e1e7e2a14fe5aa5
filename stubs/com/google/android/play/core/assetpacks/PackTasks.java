/*
 * Only holds the four values it is given and runs no pack task.
 */
package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackService;
import app.oblanex.ExtractionSettings;
import internal.ProviderRef;

/**
 * Stands in for Play Core's pack task binding.
 */
public final class PackTasks {
    public final PackStorage storage;
    public final AssetPackService service;
    public final ProviderRef<PackStateRegistry> registry;
    public final ExtractionSettings settings;

    public PackTasks(PackStorage storage, AssetPackService service, ProviderRef<PackStateRegistry> registry, ExtractionSettings settings) {
        this.storage = storage;
        this.service = service;
        this.registry = registry;
        this.settings = settings;
    }
}
