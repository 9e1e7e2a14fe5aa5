package com.google.android.play.core.assetpacks;

/**
 * Stands in for Play Core's task factory over the pack storage.
 */
public final class PackTaskFactory {
    public final PackStorage storage;

    public PackTaskFactory(PackStorage storage) {
        this.storage = storage;
    }
}
