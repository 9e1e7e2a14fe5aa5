package com.google.android.play.core.assetpacks;

import internal.ProviderRef;

/**
 * Stands in for Play Core's service connection, holding the pack service lazily.
 */
public final class PackServiceConnection {
    public final ProviderRef service;

    public PackServiceConnection(ProviderRef service) {
        this.service = service;
    }
}
