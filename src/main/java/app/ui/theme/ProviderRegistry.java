/*
 * Holds one process-wide NameSetSource slot, empty (null) until something stores a source.
 */
package app.ui.theme;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderRegistry {
    public static final AtomicReference<NameSetSource> registry = new AtomicReference<>(null);
}
