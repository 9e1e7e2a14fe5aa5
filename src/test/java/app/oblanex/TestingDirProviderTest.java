/*
 * Robolectric tests for TestingDirProvider and AppVersionProvider, driven by editing the shadow
 * package manager's data. With selector 1 the provider resolves a folder under the app's external
 * files dir, but only when the application metadata bundle exists and holds local_testing_dir.
 * With selector 0 it yields an AppVersionProvider. That provider reads the package version code,
 * answers -1 for a package not yet installed, and looks it up again later.
 */
package app.oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestingDirProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes the bundle into the shadow's mutable package info, so later puts on the same bundle
     * reach the provider without calling this again.
     */
    static void setMetaData(Application app, Bundle metaData) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    /**
     * Wraps a context so it reports another package name, letting lookups hit a package the shadow
     * manager does not know.
     */
    private static Context withPackage(Context base, String packageName) {
        return new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void testingDirNeedsPackageBundleAndKey() {
        TestingDirProvider provider = new TestingDirProvider(new ContextProvider(new AppModule(app)), 1);
        setMetaData(app, null);
        assertNull(provider.get());
        Bundle metaData = new Bundle();
        metaData.putString("other", "x");
        setMetaData(app, metaData);
        assertNull(provider.get());
        metaData.putString("local_testing_dir", "local_testing");
        assertEquals(new File(app.getExternalFilesDir(null), "local_testing"), provider.get());
        // fromContext gives null when the context names a package the package manager does not
        // know.
        assertNull(AppModule.fromContext(withPackage(app, "no.such.package")));
    }

    @Test
    public void versionCodeIsReadAndAnUnknownPackageRetried() throws Exception {
        AppVersionProvider versions = (AppVersionProvider) new TestingDirProvider(new ContextProvider(new AppModule(app)), 0).get();
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode, versions.getVersionCode());

        AppVersionProvider missing = new AppVersionProvider(withPackage(app, "later.installed"));
        // The package is unknown at first, so the result is -1 and an error is logged under
        // PackageStateCache; once it is installed with code 7 the same instance reports 7, so a
        // failed lookup is not kept.
        assertEquals(-1, missing.getVersionCode());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("PackageStateCache").get(0);
        assertEquals(Log.ERROR, item.type);
        PackageInfo info = new PackageInfo();
        info.packageName = "later.installed";
        info.versionCode = 7;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(7, missing.getVersionCode());
    }
}
