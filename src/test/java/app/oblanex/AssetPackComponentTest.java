package app.oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.a_2;
import com.google.android.play.core.assetpacks.b_2;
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
        Object service = component.deferredStateProvider.get();
        assertTrue(service instanceof a_2);
        assertSame(service, component.deferredStateProvider.get());
        assertNotNull(component.packManagerProvider.get());
        assertSame(component.packManagerProvider.get(), component.packManagerProvider.get());
        assertNotNull(component.storageProvider.get());
        assertNull(component.assetPackManagerProvider.get().testingDir);
    }

    @Test
    public void withLocalTestingDirThePackStoreServesThroughBothCycles() {
        Bundle metaData = new Bundle();
        metaData.putString("local_testing_dir", "local_testing");
        TestingDirProviderTest.setMetaData(app, metaData);
        AssetPackComponent component = new AssetPackComponent(new AppModule(app));
        Object service = component.deferredStateProvider.get();
        assertTrue(service instanceof PackStore);
        assertSame(service, component.deferredStateProvider.get());
        // The store's registry resolves the manager, which resolves the store again.
        b_2 registry = ((PackStore) service).registry.get();
        assertSame(service, registry.manager.service);
        assertSame(registry.manager, component.packManagerProvider.get());
        PackFileManager files = component.assetPackManagerProvider.get();
        assertSame(registry, files.registry.get());
        assertEquals(new File(app.getExternalFilesDir(null), "local_testing"), files.testingDir);
    }
}
