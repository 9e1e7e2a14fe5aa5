/*
 * Holds the downloader, pack storage and service connection that PackStateProvider supplies, as
 * final fields set once in the constructor; it adds no behaviour of its own.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackServiceConnection;
import com.google.android.play.core.assetpacks.PackDownloader;

/**
 * The pack state binding that the asset-pack manager is built with.
 */
public final class PackState {
    public final PackDownloader downloader;
    public final PackStorage storage;
    public final PackServiceConnection connection;

    public PackState(PackDownloader downloader, PackStorage storage, PackServiceConnection connection) {
        this.downloader = downloader;
        this.storage = storage;
        this.connection = connection;
    }
}
