package com.google.android.play.core.assetpacks;

import app.oblanex.AssetPackManager;
import app.oblanex.ExtractionSettings;
import internal.ProviderRef;

/**
 * Stands in for Play Core's pack task binding.
 */
public final class g_2 {
    public final c_2 storage;
    public final AssetPackManager service;
    public final ProviderRef<b_2> registry;
    public final ExtractionSettings settings;

    public g_2(c_2 storage, AssetPackManager service, ProviderRef<b_2> registry, ExtractionSettings settings) {
        this.storage = storage;
        this.service = service;
        this.registry = registry;
        this.settings = settings;
    }
}
