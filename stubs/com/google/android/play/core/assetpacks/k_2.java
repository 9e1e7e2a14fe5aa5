package com.google.android.play.core.assetpacks;

/**
 * Stands in for Play Core's pack notifier binding.
 */
public final class k_2 {
    public final c_2 storage;

    public k_2(c_2 storage) {
        this.storage = storage;
    }
}
