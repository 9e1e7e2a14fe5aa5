package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.oblanex.AssetPackService;
import app.oblanex.ExtractionSettings;

/**
 * Stands in for Google Play's remote asset-pack service. Google Play is not rebuilt: this stand-in serves no pack.
 */
public final class RemoteAssetPackService implements AssetPackService {
    public final Context context;
    public final ExtractionSettings settings;

    public RemoteAssetPackService(Context context, ExtractionSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
