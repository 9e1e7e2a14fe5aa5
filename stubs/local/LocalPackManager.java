package local;

import app.oblanex.AssetPackManager;
import app.oblanex.ExtractionSettings;
import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.g_2;
import internal.MemoizedProvider;
import javax.inject.Provider;

/**
 * Stands in for Play Core's factory of its pack task binding. The state registry is taken lazily,
 * as it resolves back into this binding.
 */
public final class LocalPackManager implements Provider<g_2> {
    public final Provider storage;
    public final Provider service;
    public final Provider registry;
    public final Provider settings;

    public LocalPackManager(Provider storage, Provider service, Provider registry, Provider settings) {
        this.storage = storage;
        this.service = service;
        this.registry = registry;
        this.settings = settings;
    }

    @Override
    public g_2 get() {
        return new g_2((c_2) storage.get(), (AssetPackManager) service.get(), MemoizedProvider.<b_2>lazy(registry), (ExtractionSettings) settings.get());
    }
}
