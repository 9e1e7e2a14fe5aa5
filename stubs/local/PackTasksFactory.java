package local;

import app.oblanex.AssetPackService;
import app.oblanex.ExtractionSettings;
import com.google.android.play.core.assetpacks.PackStateRegistry;
import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackTasks;
import internal.MemoizedProvider;
import javax.inject.Provider;

/**
 * Stands in for Play Core's factory of its pack task binding. The state registry is taken lazily,
 * as it resolves back into this binding.
 */
public final class PackTasksFactory implements Provider<PackTasks> {
    public final Provider storage;
    public final Provider service;
    public final Provider registry;
    public final Provider settings;

    public PackTasksFactory(Provider storage, Provider service, Provider registry, Provider settings) {
        this.storage = storage;
        this.service = service;
        this.registry = registry;
        this.settings = settings;
    }

    @Override
    public PackTasks get() {
        return new PackTasks((PackStorage) storage.get(), (AssetPackService) service.get(), MemoizedProvider.<PackStateRegistry>lazy(registry), (ExtractionSettings) settings.get());
    }
}
