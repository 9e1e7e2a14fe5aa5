/*
 * Exercises the static and instance helpers of AppExtensions under Robolectric, one test per
 * group: song and playlist row mapping, named cursor column reads, audio header summaries,
 * album-art collages, view snapshots, dialog text, precondition checks, a page transformer, GIF
 * caching, and a remote call bridged to a task. Each test builds its own inputs, from an in-memory
 * cursor and a hand-written WAV file to PNG streams registered with the shadow content resolver,
 * so no device media is needed. The activity field supplies the themed context that the view,
 * dialog and collage helpers need.
 */
package app.extensions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Binder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.shape.ShapePath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import castservice.CastServiceClient;
import castservice.CastServiceStub;
import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.db.PlaylistEntity;
import code.name.monkey.retromusic.db.SongEntity;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.util.MusicUtil;

@RunWith(RobolectricTestRunner.class)
public class AppExtensionsTest {
    /**
     * Fresh per-test directory for the WAV and GIF files; JUnit deletes it after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Built through the full create, start and resume cycle so views and dialogs get a live,
     * themed context.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Builds a Song where only the id, album id and data path vary; the title is "t" followed by
     * the id.
     */
    private static Song song(long id, long albumId, String data) {
        return new Song(id, "t" + id, 1, 2001, 300L, data, 5L, albumId, "al", 7L, "ar", null, "aa");
    }

    @Test
    public void songsMapToEntitiesAndInfoAndBack() {
        Song a = song(1, 10, "/a.mp3"), b = song(2, 20, "/b.mp3");
        // The list holds a twice, and the three resulting rows show duplicates are kept; mapping
        // back yields a, b, a, so order is preserved.
        List<SongEntity> rows = AppExtensions.songsToPlaylistEntities(Arrays.asList(a, b, a), new PlaylistEntity(9L, "p"));
        assertEquals(3, rows.size());
        // New rows keep a primary key of 0, and each carries the playlist's id 9 as its creator
        // id.
        assertEquals(0L, rows.get(0).getSongPrimaryKey());
        assertEquals(9L, rows.get(2).getPlaylistCreatorId());
        assertEquals(Arrays.asList(a, b, a), AppExtensions.songEntitiesToSongs(rows));
        // Converting b to its info form, with 4 as the second argument, and back again gives b.
        assertEquals(b, AppExtensions.songInfoToSong(AppExtensions.songToSongInfo(b, 4L)));
    }

    @Test
    public void cursorColumnsReadByName() {
        MatrixCursor c = new MatrixCursor(new String[] {"i", "l", "s", "n"});
        // One row with an int, a long, a string and a SQL null, so each typed getter is checked
        // against its own column.
        c.addRow(new Object[] {3, 4L, "x", null});
        // The first apply call returns TRUE and the getters then read the single row; the second
        // call, at the end, returns FALSE with no row left.
        assertEquals(Boolean.TRUE, new AppExtensions().apply(c));
        assertEquals(3, AppExtensions.getIntColumn(c, "i"));
        assertEquals(4L, AppExtensions.getLongColumn(c, "l"));
        assertEquals("x", AppExtensions.getStringColumn(c, "s"));
        assertNull(AppExtensions.getNullableStringColumn(c, "n"));
        // An unknown column name fails with IllegalStateException, and the message names the
        // column.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> AppExtensions.getIntColumn(c, "z"));
        assertEquals("invalid column z", e.getMessage());
        // The non-null string getter rejects a null cell, while the nullable getter returned null
        // for the same column above.
        assertThrows(IllegalStateException.class, () -> AppExtensions.getStringColumn(c, "n"));
        assertEquals(Boolean.FALSE, new AppExtensions().apply(c));
    }

    @Test
    public void fileInfoSummarisesTheAudioHeader() throws Exception {
        File wav = tmp.newFile("one.wav");
        // One second of 16-bit stereo at 44100 Hz: 44100 frames × 4 bytes per frame = 176400 data
        // bytes.
        int bytes = 44100 * 4;
        ByteBuffer b = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Writes the 44-byte little-endian RIFF header: format 1, 2 channels, 44100 Hz, byte rate
        // 176400, block align 4, 16 bits per sample, then the data chunk and its size.
        b.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(44100).putInt(44100 * 4)
                .putShort((short) 4).putShort((short) 16).put("data".getBytes()).putInt(bytes);
        Files.write(wav.toPath(), b.array());
        // Expected bitrate: 176400 bytes/s × 8 = 1411200 bit/s, shown as 1411 kb/s; 44100 Hz is
        // shown as 44.1 kHz.
        assertEquals("WAV • 1411 kb/s • 44.1 kHz", AppExtensions.getFileInfo(song(1, 1, wav.getPath())));
        // A path that does not exist yields "-" instead of an exception.
        assertEquals("-", AppExtensions.getFileInfo(song(1, 1, tmp.getRoot() + "/missing.mp3")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void collageOfNoneOneOrManyAlbums() throws Exception {
        // A 20×20 solid-colour image, PNG-encoded once and served as a fresh stream for albums 10
        // and 20 each time their cover URI is opened.
        Bitmap art = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        art.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        for (long id : new long[] {10, 20}) {
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(
                    MusicUtil.getAlbumCoverUri(id), () -> new ByteArrayInputStream(png.toByteArray()));
        }
        // An empty song list still yields a bitmap, a single album yields a 200-pixel-wide image
        // and two albums a 1000-pixel-wide one.
        Bitmap none = offMain(() -> AppExtensions.createCollage(activity, List.of()));
        Bitmap one = offMain(() -> AppExtensions.createCollage(activity, List.of(song(1, 10, "/a"))));
        Bitmap two = offMain(() -> AppExtensions.createCollage(activity, List.of(song(1, 10, "/a"), song(2, 20, "/b"))));
        assertNotNull(none);
        assertEquals(200, one.getWidth());
        assertEquals(1000, two.getWidth());
        // Album 99 has no registered stream, so its art loads as null; when none of the songs'
        // albums has art the collage is null, unlike the empty-list case.
        assertNull(offMain(() -> AppExtensions.loadAlbumArt(activity, 99)));
        assertNull(offMain(() -> AppExtensions.createCollage(activity, List.of(song(3, 98, "/c"), song(4, 99, "/d")))));
    }

    /**
     * Runs the call on a new single-thread executor and blocks on get, so the helper runs off the
     * test thread and any exception surfaces wrapped in ExecutionException.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void drawToBitmapNeedsALaidOutView() {
        View view = new View(activity);
        // Before layout the view has no size, and drawToBitmap throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> AppExtensions.drawToBitmap(view, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 50);
        // After layout to 100×50 the bitmap covers exactly that area, 5000 pixels.
        Bitmap bitmap = AppExtensions.drawToBitmap(view, Bitmap.Config.ARGB_8888);
        assertEquals(100 * 50, bitmap.getWidth() * bitmap.getHeight());
    }

    @Test
    public void setTextOrHideShowsTextOrHidesTheView() {
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        FrameLayout parent = new FrameLayout(activity);
        TextView view = new TextView(activity);
        parent.addView(view);
        // The parent starts hidden to show that setting text also makes the parent visible.
        parent.setVisibility(View.GONE);
        AppExtensions.setTextOrHide(dialog, view, null, "Hi", 0, null, null);
        assertEquals("Hi", view.getText().toString());
        assertEquals(View.VISIBLE, parent.getVisibility());
        // Null text hides the text view itself but leaves the parent visible.
        AppExtensions.setTextOrHide(dialog, view, null, null, 0, null, null);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, parent.getVisibility());
    }

    @Test
    public void preconditionsThrowTheirExceptions() {
        // check throws IllegalArgumentException and checkState IllegalStateException, each with
        // the given message; requireNonNegative returns its argument, so 0 passes and -1 throws.
        assertEquals("m", assertThrows(IllegalArgumentException.class, () -> AppExtensions.check(false, "m")).getMessage());
        assertEquals(0, AppExtensions.requireNonNegative(0));
        assertThrows(IllegalArgumentException.class, () -> AppExtensions.requireNonNegative(-1));
        assertEquals("x", assertThrows(NullPointerException.class, () -> AppExtensions.requireNonNull(null, "x")).getMessage());
        assertEquals("s", assertThrows(IllegalStateException.class, () -> AppExtensions.checkState(false, "s")).getMessage());
        assertThrows(NullPointerException.class, () -> new AppExtensions().unimplemented(new ShapePath(), 45, 1, 10));
        AppExtensions factory = new AppExtensions();
        // Two create calls return distinct, empty ArrayDeque instances.
        Object first = factory.create();
        assertTrue(first instanceof ArrayDeque && ((ArrayDeque<?>) first).isEmpty());
        assertNotSame(first, factory.create());
    }

    @Test
    public void stackTransformerCoversItsThreeRanges() {
        View page = new View(activity);
        // The page is 1000 pixels wide, which sets the scale of the translations checked below.
        page.layout(0, 0, 1000, 100);
        AppExtensions transformer = new AppExtensions();
        // At position -1 the page is rotated -45 degrees, shifted -333 pixels and fully opaque.
        transformer.transformPage(page, -1f);
        assertEquals(-45f, page.getRotation(), 0.01f);
        assertEquals(-333f, page.getTranslationX(), 0.01f);
        assertEquals(1f, page.getAlpha(), 0f);
        // At 0.5 the scale is 0.98, the horizontal shift -500 (-1000 × 0.5) and the vertical shift
        // 16.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.98f, page.getScaleX(), 0.001f);
        assertEquals(-500f, page.getTranslationX(), 0.01f);
        assertEquals(16f, page.getTranslationY(), 0.01f);
        // Past -1, at -1.5, the page is fully transparent.
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }

    @Test
    public void gifSourceIsWrittenToTheCacheFile() throws Exception {
        // The hex literal is decoded by Glide into a GifDrawable resource, and the same bytes are
        // the expected file content.
        byte[] gif = HexFormat.of().parseHex("47494638396101000100800000000000ffffff21f90401000000002c00000000010001000002024401003b");
        Resource<GifDrawable> resource = new ByteBufferGifDecoder(activity)
                .decode(ByteBuffer.wrap(gif), 1, 1, new Options());
        AppExtensions encoder = new AppExtensions();
        File out = tmp.newFile("gif");
        // encode writes the resource's source bytes unchanged and returns true; a target whose
        // parent directories do not exist makes it return false rather than throw.
        assertTrue(encoder.encode(resource, out, new Options()));
        assertArrayEquals(gif, Files.readAllBytes(out.toPath()));
        assertFalse(encoder.encode(resource, new File(tmp.getRoot(), "no/dir/gif"), new Options()));
    }

    @Test
    public void remoteCallCompletesItsTaskAndBinderAdapts() throws Exception {
        Binder binder = new Binder();
        TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
        // accept completes the task source, with a null result, through a client built over a
        // local Binder.
        new AppExtensions().accept(new CastServiceClient(new CastServiceStub(binder)), completion);
        assertTrue(completion.getTask().isSuccessful());
        assertNull(completion.getTask().getResult());
        // asInterface on the static noOpCallback adapts the same local Binder to a non-null
        // interface.
        assertNotNull(AppExtensions.noOpCallback.asInterface(binder));
    }
}
