/*
 * Exercises CornerShape, a class that gathers unrelated helpers: corner and edge path drawing, M3U
 * playlist export, purchase signature checks, bounded system-property parsing, HTTP method rules,
 * host lookup and a push-data callback. It also holds coroutine and Result utilities, easing, a
 * fast-scroll slider theme and an executor source. Each test calls the helpers directly and checks
 * their results with concrete numbers.
 */
package app.shape;

import static org.junit.Assert.*;

import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.ShapePath;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.db.PlaylistEntity;
import code.name.monkey.retromusic.db.PlaylistWithSongs;
import code.name.monkey.retromusic.db.SongEntity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class CornerShapeTest {
    /**
     * Only the start and end points are compared, within 0.01.
     */
    private static void assertPath(ShapePath p, float... points) {
        assertArrayEquals(points, new float[]{p.startX, p.startY, p.endX, p.endY}, 0.01f);
    }

    @Test
    public void drawsEdgeNotchAndCutCorner() {
        ShapePath path = new ShapePath();
        // The ends sit at 50 ∓ 10·cos45° = 42.93 and 57.07, with y = 10 − 7.07 = 2.93, as on a
        // radius-10 arc around (50, 10).
        new CircleCorner(10).addCornerPath(100, 50, 1, path);
        assertPath(path, 42.93f, 2.93f, 57.07f, 2.93f);
        new AngledCorner().unimplemented(path, 45, 1, 10);
        // A cut from (0, 10) to (10·cos45°, 10·sin45°).
        assertPath(path, 0, 10, 7.07f, 7.07f);
        // Reset so the base shape starts at the origin; it draws a straight line along the whole
        // 100 length.
        path.reset(0, 0);
        new CornerShape().addCornerPath(100, 50, 1, path);
        assertPath(path, 0, 0, 100, 0);
    }

    private static SongEntity song(long key, String title) {
        // The key fills several fields and sets the duration to 1000·key, which appears in each
        // #EXTINF line.
        return new SongEntity(key, 1, key, title, 1, 2020, 1000 * key, "/m/" + title, 0, 3, "Album", 4, "Artist", null, null);
    }

    @Test
    public void writesM3uInPlaylistOrder() throws Exception {
        File dir = Files.createTempDirectory("m3u").toFile();
        File file = CornerShape.writePlaylistM3u(dir, new PlaylistWithSongs(new PlaylistEntity(1, "Mix"), List.of(song(2, "b"), song(1, "a"))));
        assertEquals(new File(dir, "Mix.m3u"), file);
        // The songs go in as b then a, but the file lists a first.
        assertEquals(List.of("#EXTM3U", "#EXTINF:1000,Artist - a", "/m/a", "#EXTINF:2000,Artist - b", "/m/b"), Files.readAllLines(file.toPath()));
        // An empty playlist writes no file, though a File is still returned.
        assertFalse(CornerShape.writePlaylistM3u(dir, new PlaylistWithSongs(new PlaylistEntity(2, "None"), List.of())).exists());
    }

    @Test
    public void verifyPurchaseRefusesMissingDataAndBadSignature() throws Exception {
        // An empty key is refused.
        assertFalse(CornerShape.verifyPurchase("pro_version", "", "{}", "sig"));
        String key = Base64.encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded(), 0);
        // A real RSA key paired with a signature it never made gives false, not an exception.
        assertFalse(CornerShape.verifyPurchase("pro_version", key, "{}", Base64.encodeToString(new byte[256], 0)));
    }

    @Test
    public void parsesSystemPropertiesWithinBounds() {
        assertEquals(7, CornerShape.getLongPropertyOrDefault("cs.unset", 7, 1, 10));
        System.setProperty("cs.p", "123");
        // Mask 12 sets bits 2 and 3, so min and max take their defaults and the 0, 0 passed are
        // ignored; 123 then parses within those defaults.
        assertEquals(123, CornerShape.getIntPropertyOrDefault$default("cs.p", 5, 0, 0, 12, null));
        assertEquals("System property 'cs.p' should be in range 1..10, but is '123'",
                assertThrows(IllegalStateException.class, () -> CornerShape.getLongPropertyOrDefault("cs.p", 1, 1, 10)).getMessage());
        // Long.MIN_VALUE parses exactly, while one past Long.MAX_VALUE is reported as
        // IllegalStateException.
        System.setProperty("cs.p", "-9223372036854775808");
        assertEquals(Long.MIN_VALUE, CornerShape.getLongPropertyOrDefault("cs.p", 1, Long.MIN_VALUE, 0));
        System.setProperty("cs.p", "9223372036854775808");
        assertThrows(IllegalStateException.class, () -> CornerShape.getLongPropertyOrDefault("cs.p", 1, 0, Long.MAX_VALUE));
    }

    @Test
    public void httpRulesLookupAndRefusingPushObserver() throws Exception {
        assertTrue(CornerShape.isMethodWithBody("MOVE"));
        assertFalse(CornerShape.isMethodWithBody("GET"));
        assertFalse(CornerShape.permitsRequestBody("HEAD"));
        // Returns the first index of any listed character from the start index on, or the length,
        // 5, when none follows.
        assertEquals(3, CornerShape.indexOfAnyFrom("a/b?c", "?#", 0));
        assertEquals(5, CornerShape.indexOfAnyFrom("a/b?c", "?#", 4));
        assertTrue(((InetAddress) new CornerShape().lookup("localhost").get(0)).isLoopbackAddress());
        Buffer buffer = new Buffer().write(new byte[10]);
        // Returning true refuses the data, and exactly the 4 announced bytes are skipped, leaving
        // 6.
        assertTrue(new CornerShape().onData(1, buffer, 4, false));
        assertEquals(6, buffer.size());
    }

    @Test
    public void delaysUnwrapsResultsAndSmallHelpers() throws Exception {
        assertSame(Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> CornerShape.delay(50, cont)));
        IllegalStateException error = new IllegalStateException();
        // The same exception instance is rethrown; a plain value passes without effect.
        assertSame(error, assertThrows(IllegalStateException.class, () -> CornerShape.throwOnFailure(CornerShape.failure(error))));
        CornerShape.throwOnFailure("value");
        assertEquals(Integer.class, CornerShape.toBoxedJavaClass(CornerShape.kotlinClassOf(int.class)));
        // The hash is appended in decimal ("s" hashes to 115), unlike Object.toString's hex.
        assertEquals("java.lang.String@" + "s".hashCode(), CornerShape.describeInstance("s"));
        assertEquals(-1, CornerShape.compareNullable(null, 1));
        // For its first half an ease-in-out cubic is 4t³, so 0.25 gives 4 × 0.015625 = 0.0625.
        assertEquals(0.0625f, CornerShape.easeInOutCubic(0.25f, 0, 1, 1), 1e-6);
    }

    @Test
    public void fastScrollerAndSingleThreadExecutor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(CornerShape.createSliderTheme(new RecyclerView(activity)));
        // Shut down afterwards so its worker thread does not outlive the test.
        ExecutorService executor = (ExecutorService) new CornerShape().get();
        assertEquals("done", executor.submit(() -> "done").get());
        executor.shutdown();
    }
}
