package app.shape;

import static org.junit.Assert.*;

import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.ShapePath;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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
import okhttp3.internal.http2.ErrorCode;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class CornerShapeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void assertPath(ShapePath p, float sx, float sy, float ex, float ey) {
        assertArrayEquals(new float[]{sx, sy, ex, ey}, new float[]{p.startX, p.startY, p.endX, p.endY}, 0.01f);
    }

    @Test
    public void drawsEdgeNotchAndCutCorner() {
        ShapePath path = new ShapePath();
        new CircleCorner(10).addCornerPath(100, 50, 1, path);
        assertPath(path, 42.93f, 2.93f, 57.07f, 2.93f);
        new AngledCorner().unimplemented(path, 45, 1, 10);
        assertPath(path, 0, 10, 7.07f, 7.07f);
        path.reset(0, 0);
        new CornerShape().addCornerPath(100, 50, 1, path);
        assertPath(path, 0, 0, 100, 0);
        assertTrue(new CircleCorner(1).isCircleCorner());
        assertFalse(new CornerShape().isCircleCorner());
    }

    private static SongEntity song(long key, String title) {
        return new SongEntity(key, 1, key, title, 1, 2020, 1000 * key, "/music/" + title + ".mp3", 0, 3, "Album", 4, "Artist", null, null);
    }

    @Test
    public void writesM3uInPlaylistOrder() throws Exception {
        File dir = new File(tmp.getRoot(), "lists");
        List<SongEntity> songs = Arrays.asList(song(2, "b"), song(1, "a"));
        File file = CornerShape.writePlaylistM3u(dir, new PlaylistWithSongs(new PlaylistEntity(1, "Mix"), songs));
        assertEquals(new File(dir, "Mix.m3u"), file);
        assertEquals(Arrays.asList("#EXTM3U", "#EXTINF:1000,Artist - a", "/music/a.mp3", "#EXTINF:2000,Artist - b", "/music/b.mp3"),
                Files.readAllLines(file.toPath()));
        File empty = CornerShape.writePlaylistM3u(dir, new PlaylistWithSongs(new PlaylistEntity(2, "None"), List.of()));
        assertFalse(empty.exists());
    }

    @Test
    public void verifyPurchaseRefusesMissingDataAndBadSignature() throws Exception {
        assertFalse(CornerShape.verifyPurchase("pro_version", "", "{}", "sig"));
        String key = Base64.encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded(), 0);
        assertFalse(CornerShape.verifyPurchase("pro_version", key, "{\"productId\":\"pro_version\"}", Base64.encodeToString(new byte[256], 0)));
    }

    @Test
    public void parsesSystemPropertiesWithinBounds() {
        assertEquals(7, CornerShape.getLongPropertyOrDefault("cs.unset", 7, 1, 10));
        System.setProperty("cs.p", "123");
        assertEquals(123, CornerShape.getIntPropertyOrDefault$default("cs.p", 5, 0, 0, 12, null));
        IllegalStateException range = assertThrows(IllegalStateException.class, () -> CornerShape.getLongPropertyOrDefault("cs.p", 1, 1, 10));
        assertEquals("System property 'cs.p' should be in range 1..10, but is '123'", range.getMessage());
        System.setProperty("cs.p", "-9223372036854775808");
        assertEquals(Long.MIN_VALUE, CornerShape.getLongPropertyOrDefault("cs.p", 1, Long.MIN_VALUE, 0));
        for (String bad : new String[]{"9223372036854775808", "-", "1x"}) {
            System.setProperty("cs.p", bad);
            assertThrows(IllegalStateException.class, () -> CornerShape.getLongPropertyOrDefault("cs.p", 1, Long.MIN_VALUE, Long.MAX_VALUE));
        }
        System.setProperty("cs.b", "true");
        assertTrue(CornerShape.getBooleanProperty("cs.b", false));
    }

    @Test
    public void httpRulesLookupAndRefusingPushObserver() throws Exception {
        assertTrue(CornerShape.isMethodWithBody("MOVE"));
        assertFalse(CornerShape.isMethodWithBody("GET"));
        assertFalse(CornerShape.permitsRequestBody("HEAD"));
        assertTrue(CornerShape.permitsRequestBody("POST"));
        assertEquals(3, CornerShape.indexOfAnyFrom("a/b?c", "?#", 0));
        assertEquals(5, CornerShape.indexOfAnyFrom("a/b?c", "?#", 4));
        List<InetAddress> addresses = new CornerShape().lookup("localhost");
        assertTrue(addresses.get(0).isLoopbackAddress());
        Buffer buffer = new Buffer().write(new byte[10]);
        CornerShape observer = new CornerShape();
        assertTrue(observer.onData(1, buffer, 4, false));
        assertEquals(6, buffer.size());
        assertTrue(observer.onRequest(1, List.of()));
        observer.onReset(1, ErrorCode.CANCEL);
    }

    @Test
    public void delaysAndUnwrapsResults() throws Exception {
        long start = System.nanoTime();
        assertSame(Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> CornerShape.delay(50, cont)));
        assertTrue(System.nanoTime() - start >= 50_000_000L);
        assertSame(Unit.INSTANCE, CornerShape.delay(0, null));
        IllegalStateException error = new IllegalStateException();
        assertSame(error, assertThrows(IllegalStateException.class, () -> CornerShape.throwOnFailure(CornerShape.failure(error))));
        CornerShape.throwOnFailure("value");
    }

    @Test
    public void classEasingAndComparisonHelpers() {
        assertEquals(Integer.class, CornerShape.toBoxedJavaClass(CornerShape.kotlinClassOf(int.class)));
        assertEquals(String.class, CornerShape.toJavaClass(CornerShape.kotlinClassOf(String.class)));
        assertEquals("java.lang.String@" + "s".hashCode(), CornerShape.describeInstance("s"));
        assertEquals(-1, CornerShape.compareNullable(null, 1));
        assertEquals(1, CornerShape.compareNullable(2, 1));
        assertEquals(0.5f, CornerShape.easeInOutCubic(0.5f, 0, 1, 1), 1e-6);
        assertEquals(0.0625f, CornerShape.easeInOutCubic(0.25f, 0, 1, 1), 1e-6);
        assertTrue(CornerShape.containsAttr(new int[]{1, 2}, 2));
        assertEquals(List.of(1, "a"), CornerShape.immutableListOf(1, "a").getValues());
    }

    @Test
    public void fastScrollerAndSingleThreadExecutor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        assertNotNull(CornerShape.createSliderTheme(list));
        ExecutorService executor = (ExecutorService) new CornerShape().get();
        assertEquals("done", executor.submit(() -> "done").get());
        assertNotSame(executor, new CornerShape().get());
        executor.shutdown();
    }
}
