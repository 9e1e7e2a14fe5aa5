package state;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.k_2;
import javax.inject.Provider;

/**
 * Stands in for Play Core's factory of its pack notifier binding over the pack storage.
 */
public final class PackStateStore implements Provider<k_2> {
    public final Provider storage;

    public PackStateStore(Provider storage) {
        this.storage = storage;
    }

    @Override
    public k_2 get() {
        return new k_2((c_2) storage.get());
    }
}
