package app.oblanex;

import javax.inject.Provider;

/**
 * Holds the pack file manager and context bindings it is built with.
 */
public final class PackDownloadInitializer {
    public final Provider fileManagerProvider;
    public final Provider contextProvider;

    public PackDownloadInitializer(Provider fileManagerProvider, Provider contextProvider) {
        this.fileManagerProvider = fileManagerProvider;
        this.contextProvider = contextProvider;
    }
}
