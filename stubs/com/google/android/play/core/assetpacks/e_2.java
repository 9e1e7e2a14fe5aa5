package com.google.android.play.core.assetpacks;

import internal.ProviderRef;

/**
 * Stands in for Play Core's service connection, holding the pack service lazily.
 */
public final class e_2 {
    public final ProviderRef service;

    public e_2(ProviderRef service) {
        this.service = service;
    }
}
