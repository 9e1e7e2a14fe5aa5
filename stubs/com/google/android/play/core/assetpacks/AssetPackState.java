package com.google.android.play.core.assetpacks;

/**
 * Stands in for Play Core's asset-pack state (the 1.x API): a pack's name, status, error code and
 * download progress.
 */
public abstract class AssetPackState {
    public abstract String name();

    public abstract int status();

    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    public abstract int transferProgressPercentage();
}
