/*
 * Checks the artist image path end to end under Robolectric. Each test points the
 * ArtistImageLoaderFactory base-URL preference at a DeezerStandInServer holding three artists. It
 * then loads ArtistKey images through Glide on a background thread and compares the downloaded
 * bytes, or the root cause of the failure. Glide is torn down around each test so that it is
 * rebuilt and reads the current preference.
 */
package app.artist.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import code.name.monkey.retromusic.model.Artist;
import deezer.DeezerStandInServer;

@RunWith(RobolectricTestRunner.class)
public class ArtistImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private DeezerStandInServer deezer;

    @Before
    public void startDeezer() throws Exception {
        // Glide may be left over from another test class, built before the setting below.
        Glide.tearDown();
        deezer = new DeezerStandInServer();
        deezer.addArtist("Daft Punk", new byte[]{1, 2, 3, 4, 5});
        deezer.addArtist("Air", new byte[]{9, 8, 7});
        // An artist the server knows but with no picture, used by the failure test.
        deezer.addArtist("Faceless", null);
        setBaseUrl(deezer.baseUrl());
        // A first answer of a cold server can outlast the clients' 500 ms timeouts.
        try (InputStream warm = new URL(deezer.baseUrl() + "search/artist?q=Air").openStream()) {
            warm.readAllBytes();
        }
    }

    @After
    public void stop() {
        Glide.tearDown();
        background.shutdown();
        deezer.close();
    }

    private void setBaseUrl(String url) {
        // commit writes synchronously, so the URL is stored before any load reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ArtistImageLoaderFactory.DEEZER_BASE_URL, url).commit();
    }

    // Glide blocks on a load only off the main thread, as the app's callers do.
    private byte[] load(String name) throws Exception {
        // downloadOnly makes Glide hand back the file it cached, so the test reads the bytes the
        // server sent.
        Future<File> file = background.submit(() ->
                Glide.with(context).downloadOnly().load(new ArtistKey(new Artist(1L, name))).submit().get());
        return Files.readAllBytes(file.get().toPath());
    }

    private void assertLoadFails(String name, String cause) throws Exception {
        try {
            load(name);
            fail("loaded " + name);
        } catch (ExecutionException expected) {
            // The outer future wraps the ExecutionException thrown by Glide's get, and that
            // exception's own cause is the GlideException.
            GlideException failure = (GlideException) expected.getCause().getCause();
            // Only the first root cause is checked, and only for a substring of its message.
            assertTrue(failure.getRootCauses().get(0).getMessage().contains(cause));
        }
    }

    @Test
    public void glideLoadsEachArtistsPictureThroughTheAppModule() throws Exception {
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, load("Daft Punk"));
        assertArrayEquals(new byte[]{9, 8, 7}, load("Air"));
    }

    @Test
    public void noArtistAPlaceholderPictureOrAnHttpErrorFailTheLoad() throws Exception {
        assertLoadFails("Nobody Known", "No Deezer artist named Nobody Known");
        assertLoadFails("Faceless", "No Deezer picture for Faceless");
        // Tears Glide down so that the next load rebuilds Glide and its registered loaders, which
        // then read the changed URL.
        Glide.tearDown();
        // An added path segment is expected to make the server answer 404.
        setBaseUrl(deezer.baseUrl() + "missing/");
        assertLoadFails("Air", "status code: 404");
    }

    @Test
    public void artistsOfOneNameShareOneCacheKey() {
        ArtistImageLoader loader = (ArtistImageLoader) new ArtistImageLoaderFactory(context).build(null);
        ArtistKey first = new ArtistKey(new Artist(1L, "Air"));
        ArtistKey second = new ArtistKey(new Artist(2L, "Air"));
        // The two keys differ because their artists differ by id, yet the next assertion expects
        // one source key, so artists of one name share a cache entry.
        assertNotEquals(first, second);
        assertEquals(loader.buildLoadData(first, 10, 10, new Options()).sourceKey,
                loader.buildLoadData(second, 10, 10, new Options()).sourceKey);
    }
}
