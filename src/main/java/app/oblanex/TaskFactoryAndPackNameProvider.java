package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackTaskFactory;

import javax.inject.Provider;

public final class TaskFactoryAndPackNameProvider implements Provider {
    public final int caseId;
    public final Provider delegate;

    public TaskFactoryAndPackNameProvider(Provider delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    /**
     * Case 0 builds the task factory over the pack storage; any other caseId gives the package
     * name of the delegate's context.
     */
    @Override
    public final Object get() {
        switch(caseId) {
            case 0:
                return new PackTaskFactory((PackStorage) delegate.get());
            default:
                return ((Context) delegate.get()).getPackageName();
        }
    }
}
