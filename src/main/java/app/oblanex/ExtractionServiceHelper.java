package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.PackStorage;

import internal.ExtractionServiceBase;
import app.logging.Logger;

/**
 * Keeps the context, service and pack storage given at construction. The logger is tagged with the
 * extraction service name.
 */
public final class ExtractionServiceHelper extends ExtractionServiceBase {
    public final Logger logger = new Logger("AssetPackExtractionService");
    public final Context context;
    public final AssetPackExtractionService service;
    public final PackStorage storage;

    public ExtractionServiceHelper(Context context, AssetPackExtractionService service, PackStorage storage) {
        this.context = context;
        this.service = service;
        this.storage = storage;
    }

}
