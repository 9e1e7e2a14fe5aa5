package settings;

import android.content.Context;

import app.oblanex.AppVersionProvider;
import app.oblanex.ExtractionSettings;
import com.google.android.play.core.assetpacks.RemoteAssetPackService;
import com.google.android.play.core.assetpacks.PackStorage;
import javax.inject.Provider;

/**
 * Stands in for Play Core's asset-pack factory over a context and one more binding: case 2 builds
 * the pack storage, any other case the Play pack service stand-in.
 */
public final class AssetPackFactory implements Provider {
    public final Provider contextProvider;
    public final Provider secondProvider;
    public final int caseId;

    public AssetPackFactory(Provider contextProvider, Provider secondProvider, int caseId) {
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.caseId = caseId;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        if (caseId == 2) {
            return new PackStorage(context, (AppVersionProvider) secondProvider.get());
        }
        return new RemoteAssetPackService(context, (ExtractionSettings) secondProvider.get());
    }
}
