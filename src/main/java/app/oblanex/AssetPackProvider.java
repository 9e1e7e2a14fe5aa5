/*
 * Provider whose get builds one of two objects, chosen by caseId. Case 0 combines pack storage, a
 * lazy handle on a second provider and a scheduler into a PackStorageManager. Every other caseId
 * reads a context and returns the AssetPackService from one of two providers.
 */
package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackStorageManager;

import internal.MemoizedProvider;
import javax.inject.Provider;
import internal.ProviderRef;
import scheduling.Scheduler;

public final class AssetPackProvider implements Provider {
    public final int caseId;
    public final Provider delegate;
    public final Provider packProvider;
    public final Provider clientProvider;

    public AssetPackProvider(Provider delegate, Provider packProvider, Provider clientProvider, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
        this.packProvider = packProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        switch(caseId) {
            case 0:
                Object packInfo = delegate.get();
                // Wrapped with MemoizedProvider.lazy instead of read, so packProvider.get is not
                // called during this get.
                ProviderRef deferredStorage = MemoizedProvider.lazy(packProvider);
                Scheduler scheduler = (Scheduler) clientProvider.get();
                return new PackStorageManager((PackStorage) packInfo, deferredStorage, scheduler);
            default:
                Context context = ((ContextProvider) delegate).get();
                ProviderRef packRef = MemoizedProvider.lazy(packProvider);
                ProviderRef clientRef = MemoizedProvider.lazy(clientProvider);
                ProviderRef chosenRef;
                // Both refs are created before the choice, but only the chosen one has get called.
                // A non-null fromContext result picks clientProvider, and null picks packProvider.
                if(AppModule.fromContext(context) != null) {
                    chosenRef = clientRef;
                } else {
                    chosenRef = packRef;
                }

                AssetPackService manager = (AssetPackService) chosenRef.get();
                // A null service is rejected with this message instead of being returned.
                if(manager == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }

                return manager;
        }
    }
}
