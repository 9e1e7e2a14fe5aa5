package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.oblanex.AppVersionProvider;
import app.oblanex.ExtractionServiceHelper;

/**
 * Stands in for Play Core's asset-pack extraction service: binding hands out the app's extraction
 * binder. Google Play, which sends the extraction requests, is not rebuilt.
 */
public class AssetPackExtractionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new ExtractionServiceHelper(this, this, new PackStorage(this, new AppVersionProvider(this)));
    }
}
