package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.oblanex.AppVersionProvider;

/**
 * Stands in for Play Core's pack storage over the app's context and version.
 */
public final class PackStorage {
    public final Context context;
    public final AppVersionProvider versionProvider;

    public PackStorage(Context context, AppVersionProvider versionProvider) {
        this.context = context;
        this.versionProvider = versionProvider;
    }
}
