package app.oblanex;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.e_2;
import com.google.android.play.core.assetpacks.i_2;

/**
 * The pack state binding that the asset-pack manager is built with.
 */
public final class PackState {
    public final i_2 downloader;
    public final c_2 storage;
    public final e_2 service;

    public PackState(i_2 downloader, c_2 storage, e_2 service) {
        this.downloader = downloader;
        this.storage = storage;
        this.service = service;
    }
}
