package app.oblanex;

import android.content.Context;

import app.ui.theme.LocalTestingManager;
import internal.MemoizedProvider;
import javax.inject.Provider;
import internal.ProviderRef;

public final class ServiceProvider implements Provider {
    public final int caseId;
    public final Provider delegate;

    public ServiceProvider(Provider delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    /**
     * Case 0 wraps the delegate lazily, so it is not resolved here. Any other caseId casts the
     * delegate to ContextProvider, and that cast fails for any other type.
     */
    @Override
    public final Object get() {
        switch(caseId) {
            case 0:
                ProviderRef manager = MemoizedProvider.lazy(delegate);
                return new com.google.android.play.core.assetpacks.PackServiceConnection(manager);
            default:
                Context context = ((ContextProvider) delegate).get();
                return new LocalTestingManager(context);
        }
    }
}
