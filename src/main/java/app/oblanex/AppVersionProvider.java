package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.logging.Logger;

public final class AppVersionProvider {
    public static final Logger logger = new Logger("PackageStateCache");
    public final Context context;
    /**
     * -1 means the version has not been read yet.
     */
    public int versionCode;

    public AppVersionProvider(Context context) {
        versionCode = -1;
        this.context = context;
    }

    /**
     * Synchronized, so concurrent callers share one lookup. If the package is not found, it logs
     * an error, returns -1, and tries again on the next call.
     */
    public final synchronized int getVersionCode() {
        if(versionCode == -1) {
            try {
                String packageName = context.getPackageName();
                this.versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                logger.log(Log.ERROR, "The current version of the app could not be retrieved", new Object[0]);
            }
        }

        return versionCode;
    }
}
