package state;

import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackNotifier;
import javax.inject.Provider;

/**
 * Stands in for Play Core's factory of its pack notifier binding over the pack storage.
 */
public final class PackNotifierFactory implements Provider<PackNotifier> {
    public final Provider storage;

    public PackNotifierFactory(Provider storage) {
        this.storage = storage;
    }

    @Override
    public PackNotifier get() {
        return new PackNotifier((PackStorage) storage.get());
    }
}
