/*
 * Checks that the app's own Glide module turns manifest parsing off, while a subclass of
 * AppGlideModuleBase with no overrides keeps the default of true.
 */
package app.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import code.name.monkey.retromusic.glide.RetroMusicGlideModule;

@RunWith(RobolectricTestRunner.class)
public class AppGlideModuleBaseTest {
    @Test
    public void manifestParsingIsOffForTheAppsOwnModuleOnly() {
        assertFalse(new RetroMusicGlideModule().isManifestParsingEnabled());
        assertTrue(new AppGlideModuleBase() { }.isManifestParsingEnabled());
    }
}
