/*
 * Provider whose caseId chooses between an AppVersionProvider for the context (case 0) and, for
 * every other caseId, a File under the external files directory named by the app's
 * local_testing_dir metadata. The File path returns null when the package lookup fails, the
 * metadata is absent or the key is missing.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;
import javax.inject.Provider;

public final class TestingDirProvider implements Provider {
    public final int caseId;
    public final Provider delegate;

    public TestingDirProvider(Provider delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch(caseId) {
            case 0:
                Context appContext = ((ContextProvider) delegate).get();
                return new AppVersionProvider(appContext);
            default:
                Context context = ((ContextProvider) delegate).get();
                File testingDir = null;

                Bundle metaData;
                try {
                    // GET_META_DATA is required here. Without that flag, the metadata bundle would
                    // not be filled in.
                    metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    return testingDir;
                }

                if(metaData == null) {
                    return testingDir;
                }
                String dirName = metaData.getString("local_testing_dir");
                if(dirName != null) {
                    // The name is resolved against getExternalFilesDir(null). The File is only
                    // built, and this code never checks that the directory exists.
                    testingDir = new File(context.getExternalFilesDir(null), dirName);
                }
                return testingDir;
        }
    }
}
