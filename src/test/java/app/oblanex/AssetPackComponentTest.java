/*
 * Builds AssetPackComponent from an AppModule over the Robolectric application and checks what its
 * providers return with and without the local_testing_dir meta-data. Without it the service is a
 * RemoteAssetPackService and the file manager has no testing directory; with it the service is a
 * PackStore, and its registry, the pack manager and the file manager all resolve to shared
 * instances.
 */
package app.oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.RemoteAssetPackService;
import com.google.android.play.core.assetpacks.PackStateRegistry;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetPackComponentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutMetaDataThePlayServiceStandInServesOnce() {
        AssetPackComponent component = new AssetPackComponent(new AppModule(app));
        // Two get calls return the same object, so the service provider caches its instance; the
        // pack manager provider behaves the same way.
        Object service = component.serviceProvider.get();
        assertTrue(service instanceof RemoteAssetPackService);
        assertSame(service, component.serviceProvider.get());
        assertNotNull(component.packManagerProvider.get());
        assertSame(component.packManagerProvider.get(), component.packManagerProvider.get());
        assertNotNull(component.storageManagerProvider.get());
        // With no meta-data the file manager's testing directory stays null.
        assertNull(component.fileManagerProvider.get().testingDir);
    }

    @Test
    public void withLocalTestingDirThePackStoreServesThroughBothCycles() {
        Bundle metaData = new Bundle();
        // The meta-data value is a name relative to the app's external files directory, as the
        // last assertion shows.
        metaData.putString("local_testing_dir", "local_testing");
        TestingDirProviderTest.setMetaData(app, metaData);
        AssetPackComponent component = new AssetPackComponent(new AppModule(app));
        Object service = component.serviceProvider.get();
        assertTrue(service instanceof PackStore);
        assertSame(service, component.serviceProvider.get());
        // The store's registry resolves the manager, which resolves the store again.
        PackStateRegistry registry = ((PackStore) service).registry.get();
        // The cycle closes on one instance: the registry's manager uses this same store and is the
        // manager the component hands out.
        assertSame(service, registry.manager.service);
        assertSame(registry.manager, component.packManagerProvider.get());
        PackFileManager files = component.fileManagerProvider.get();
        assertSame(registry, files.registry.get());
        assertEquals(new File(app.getExternalFilesDir(null), "local_testing"), files.testingDir);
    }
}
