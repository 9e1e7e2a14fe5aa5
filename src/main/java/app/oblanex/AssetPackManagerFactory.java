/*
 * Builds one of two asset-pack objects from eight injected providers, and caseId chooses which.
 * The meaning and expected type of each provider slot depends on that case. Each get() call asks
 * the slot providers for their values and builds a new object.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.PackStateRegistry;
import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackTasks;
import com.google.android.play.core.assetpacks.PackManager;
import com.google.android.play.core.assetpacks.PackDownloader;
import com.google.android.play.core.assetpacks.PackNotifier;
import com.google.android.play.core.assetpacks.PackDownloadSession;
import com.google.android.play.core.assetpacks.PackStorageManager;
import com.google.android.play.core.assetpacks.PackTaskFactory;

import internal.MemoizedProvider;
import java.io.File;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class AssetPackManagerFactory implements Provider {
    /**
     * Fixed at construction: 0 selects the manager, and every other value selects the file
     * manager.
     */
    public final int caseId;
    /**
     * The slots are untyped: for example, provider1 must give a PackDownloader for case 0 but a
     * PackStorage otherwise.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;

    public AssetPackManagerFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int caseId) {
        this.caseId = caseId;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
    }

    /**
     * Case 0 builds the asset-pack manager; any other caseId builds the pack file manager, which
     * takes the state registry (provider3) lazily because the registry resolves back into it.
     */
    @Override
    public final Object get() {
        switch(caseId) {
            case 0:
                // The providers are asked in argument order and their results are cast, so a slot
                // that yields the wrong type throws ClassCastException here.
                return new PackManager((PackDownloader) provider1.get(), (AssetPackService) provider2.get(), (PackTasks) provider3.get(), (PackTaskFactory) provider4.get(), (PackNotifier) provider5.get(), (PackDownloadSession) provider6.get(), (PackStorageManager) provider7.get(), (PackState) provider8.get());
            default:
                // Here provider3 is the only slot not asked for its value; it is wrapped and
                // handed over, so building the file manager does not build the registry.
                return new PackFileManager((PackStorage) provider1.get(), (AssetPackService) provider2.get(), MemoizedProvider.<PackStateRegistry>lazy(provider3), (File) provider4.get(), (PackDownloader) provider5.get(), (ExtractionSettings) provider6.get(), (PackExtractor) provider7.get(), (Executor) provider8.get());
        }
    }
}
