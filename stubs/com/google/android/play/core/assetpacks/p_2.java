package com.google.android.play.core.assetpacks;

/**
 * Stands in for Play Core's task factory over the pack storage.
 */
public final class p_2 {
    public final c_2 storage;

    public p_2(c_2 storage) {
        this.storage = storage;
    }
}
