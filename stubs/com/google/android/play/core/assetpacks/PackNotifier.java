package com.google.android.play.core.assetpacks;

/**
 * Stands in for Play Core's pack notifier binding.
 */
public final class PackNotifier {
    public final PackStorage storage;

    public PackNotifier(PackStorage storage) {
        this.storage = storage;
    }
}
