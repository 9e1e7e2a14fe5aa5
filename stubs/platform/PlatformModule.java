package platform;

import android.os.Build;
import javax.inject.Provider;

/**
 * Stands in for Play Core's platform binding: the device's API level.
 */
public enum PlatformModule implements Provider<Integer> {
    INSTANCE;

    @Override
    public Integer get() {
        return Build.VERSION.SDK_INT;
    }
}
