/*
 * Tests a second AppUtils class, reached mostly through its Kotlin companion held in U, across
 * media-store queries, URI resolution, file and text helpers, billing-gated styles, OkHttp glue,
 * shortcut icons, Cast metadata, index checks, colour maths, units and insets, fragment navigation
 * and coroutine scopes, a Glide encoder, Koin context lookup and Play services helpers. The nested
 * provider stands in for the media store: it returns fixed rows and records the selection and
 * arguments it was asked for, which the media query test then inspects. Several tests change
 * process-wide state, a billing flag and shared preferences; only the billing flag is reset
 * afterwards.
 */
package app.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.fragment.NavHostFragment;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.Options;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import app.ui.theme.ThemeHelper;
import billing.BillingStandIn;
import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.fragments.AlbumCoverStyle;
import code.name.monkey.retromusic.fragments.NowPlayingScreen;
import code.name.monkey.retromusic.model.Song;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * The Kotlin companion object, through which helpers not visible as Java statics are called;
     * calls written as AppUtils.name reach members that are.
     */
    private static final AppUtils.Companion U = AppUtils.Companion;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Answers every query with these rows, unsorted, and one more that is not asked for. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static so the test can read what the last query asked for after the resolver has called
         * into the provider instance; each query overwrites both fields.
         */
        static String selection;
        static String[] args;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MediaStoreStandIn.selection = selection;
            MediaStoreStandIn.args = args;
            // The cursor takes its columns from the caller's projection and each row supplies 13
            // values, so the projection the code under test asks for must have exactly 13 columns;
            // MatrixCursor rejects a row of any other length.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows come out c, x, a, b: not in the asked order, and x.mp3 is never asked for, so
            // the test sees both reordering and filtering.
            for (String path : new String[]{"/m/c.mp3", "/m/x.mp3", "/m/a.mp3", "/m/b.mp3"}) {
                // The id is taken from the path's hash so the four rows have differing ids.
                cursor.addRow(new Object[]{path.hashCode(), path, 1, 2000, 60000, path, 0, 7, "Al", 8, "Ar", null, null});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void queryMediaFilesGivesSongsInTheOrderOfTheFiles() {
        // Registered under the authority media, the provider receives the queries made for
        // MediaStore URIs.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        List<File> files = Arrays.asList(new File("/m/b.mp3"), new File("/m/c.mp3"), new File("/m/a.mp3"));
        List<String> paths = new ArrayList<>();
        // Songs come back in the order of the given files, b, c, a, though the cursor yields c, x,
        // a, b, and x.mp3, not among the files, is left out.
        for (Object song : U.queryMediaFiles(context, files)) paths.add(((Song) song).getData());
        assertEquals(Arrays.asList("/m/b.mp3", "/m/c.mp3", "/m/a.mp3"), paths);
        // The selection has one placeholder per file and the paths go in as arguments in file
        // order, rather than being written into the SQL.
        assertEquals("_data IN (?,?,?)", MediaStoreStandIn.selection);
        assertArrayEquals(new String[]{"/m/b.mp3", "/m/c.mp3", "/m/a.mp3"}, MediaStoreStandIn.args);
    }

    @Test
    public void pathFromUriReadsFileUrisAndCopiesContentIntoTheCache() throws Exception {
        // A file URI resolves straight to its path with no copying.
        assertEquals("/x/a.mp3", U.getPathFromUri(context, Uri.parse("file:///x/a.mp3")));
        Uri shared = Uri.parse("content://some.app/shared/song.mp3");
        // The shadow resolver serves these two bytes for a content URI that has no file path, so
        // the helper must copy the stream into the cache directory and return the copy's path.
        shadowOf(context.getContentResolver()).registerInputStream(shared, new ByteArrayInputStream(new byte[]{4, 5}));
        File copy = new File(U.getPathFromUri(context, shared));
        assertEquals(context.getCacheDir(), copy.getParentFile());
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void fileAndTextHelpers() throws Exception {
        // 1500 is shown with one decimal and a K suffix.
        assertEquals("1.5 K", U.formatCount(1500f));
        // Characters alternate starting with the first string, and the longer string's leftover,
        // here c, is appended.
        assertEquals("a1b2c", U.interleave("abc", "12"));
        MimeTypeMap map = MimeTypeMap.getSingleton();
        assertTrue(U.matchesMimeType(new File("x.mp3"), "audio/*", map));
        assertTrue(U.matchesMimeType(new File("x.png"), "image/png", map));
        File dir = Files.createTempDirectory("tree").toFile();
        File nested = new File(dir, "sub/b.txt");
        nested.getParentFile().mkdirs();
        Files.write(nested.toPath(), "a\nb\n".getBytes(StandardCharsets.UTF_8));
        // The file's trailing newline is not kept in the returned text.
        assertEquals("a\nb", U.readFileText(nested));
        List<File> found = new ArrayList<>();
        // Even with a predicate that accepts everything, only the nested regular file is
        // collected: the sub directory is searched but not added.
        U.collectFiles(found, dir, f -> true);
        assertEquals(Arrays.asList(nested), found);
    }

    @Test
    public void proOnlyStylesAreGatedByTheBillingStandIn() {
        assertTrue(U.isCoverStyleAllowed(AlbumCoverStyle.Circle));
        assertFalse(U.isCoverStyleAllowed(AlbumCoverStyle.Normal));
        assertTrue(U.isPlayerScreenAllowed(NowPlayingScreen.Blur));
        BillingStandIn.setPurchasedForTest(true);
        try {
            assertFalse(U.isCoverStyleAllowed(AlbumCoverStyle.Circle));
            assertFalse(U.isPlayerScreenAllowed(NowPlayingScreen.Blur));
        } finally {
            BillingStandIn.setPurchasedForTest(false);
        }
    }

    @Test
    public void okHttpGlue() throws Exception {
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(401).message("No")
                .body(ResponseBody.create("abc", MediaType.get("text/plain"))).build();
        // authenticate returns null, which tells OkHttp not to retry the request with new
        // credentials.
        assertNull(new AppUtils().authenticate(null, response));
        // A charset named in the media type wins; a name the JVM does not know, nope, falls back
        // to the default passed in rather than throwing.
        assertEquals(StandardCharsets.ISO_8859_1,
                U.resolveCharset(MediaType.get("text/plain; charset=ISO-8859-1"), StandardCharsets.UTF_8));
        assertEquals(StandardCharsets.UTF_16, U.resolveCharset(MediaType.get("a/b; charset=nope"), StandardCharsets.UTF_16));
        // The rebuilt response keeps the status code and the body's content type, yet reading its
        // body as a string fails with IllegalStateException.
        Response rebuilt = U.rebuildResponse(response);
        assertEquals(401, rebuilt.code());
        assertEquals(response.body().contentType(), rebuilt.body().contentType());
        assertThrows(IllegalStateException.class, () -> rebuilt.body().string());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shortcutIconsAreTintedBitmaps() {
        Context context = Robolectric.buildActivity(MainActivity.class).setup().get();
        Icon icon = AppUtils.createShortcutIcon(context, R.drawable.ic_app_shortcut_background);
        assertEquals(Icon.TYPE_BITMAP, icon.getType());
        // The centre pixel must equal the accent colour and be non-zero, so the check cannot pass
        // on two transparent pixels.
        assertEquals(ThemeHelper.getAccentColor(context), centre(icon));
        assertNotEquals(0, centre(icon));
        // Turning off coloured shortcuts switches the centre pixel to the fixed default foreground
        // colour.
        PreferenceUtil.INSTANCE.getSharedPreferences().edit().putBoolean("colored_app_shortcuts", false).commit();
        icon = AppUtils.createShortcutIcon(context, R.drawable.ic_app_shortcut_background);
        assertEquals(context.getColor(R.color.app_shortcut_default_foreground), centre(icon));
    }

    private int centre(Icon icon) {
        // Loads the icon back as a BitmapDrawable and reads the pixel at the bitmap's
        // integer-halved centre.
        Bitmap bitmap = ((BitmapDrawable) icon.loadDrawable(context)).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void castSubtitlePrefersSubtitleThenTheMediaTypesKey() {
        MediaMetadata music = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        // A music track with none of the keys set has no subtitle.
        assertNull(AppUtils.getMetadataSubtitle(music));
        music.putString(MediaMetadata.KEY_ALBUM_ARTIST, "B");
        music.putString(MediaMetadata.KEY_ARTIST, "A");
        // With both artist and album artist set, the artist is preferred; an explicit subtitle
        // then overrides both.
        assertEquals("A", AppUtils.getMetadataSubtitle(music));
        music.putString(MediaMetadata.KEY_SUBTITLE, "S");
        assertEquals("S", AppUtils.getMetadataSubtitle(music));
        MediaMetadata movie = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movie.putString(MediaMetadata.KEY_STUDIO, "X");
        // For a movie the studio key supplies the subtitle, so the fallback key depends on the
        // media type.
        assertEquals("X", AppUtils.getMetadataSubtitle(movie));
    }

    @Test
    public void indexMessagesAndSuppressedExceptions() {
        // A negative index and one above the size get different messages, each naming the value,
        // and the upper-bound one also names the size.
        assertEquals("index (-1) must not be negative", AppUtils.formatIndexMessage(-1, 3, "index"));
        assertEquals("index (5) must not be greater than size (3)", AppUtils.formatIndexMessage(5, 3, "index"));
        // checkPositionIndexes takes start, end and size; 5 to 3 within 10 fails because end
        // precedes start, and the message names both indexes.
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> U.checkPositionIndexes(5, 3, 10));
        assertEquals("end index (3) must not be less than start index (5)", e.getMessage());
        // Throwable.addSuppressed throws on self-suppression, so the helper must skip adding e to
        // itself; only other ends up in the suppressed list.
        AppUtils.addSuppressed(e, e);
        Exception other = new Exception();
        AppUtils.addSuppressed(e, other);
        assertArrayEquals(new Throwable[]{other}, e.getSuppressed());
    }

    @Test
    public void colourMathsAndDialogColours() {
        // White has L* 100, and L* 50 maps to 0x777777, the same grey the L* conversion in
        // app.util gives.
        assertEquals(100f, U.colorToLightness(Color.WHITE), 0.01f);
        assertEquals(0xFF777777, U.labLightnessToColor(50f));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Given only a colour resource, the dialog colour is that resource's colour in the
        // activity.
        assertEquals(activity.getColor(R.color.app_shortcut_default_background),
                U.resolveDialogColor(dialog, R.color.app_shortcut_default_background, null, null));
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void unitsInsetsAndDownscaling() {
        // At 420dpi the density is 2.625, so 10 dp is 26.25 px and the integer result is 26.
        assertEquals(26, U.dpToPxInt(context, 10f));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, 48)).build();
        // The height comes from the bottom system-bars inset, 48 here, and drops to 0 once the
        // hide_bottom_navigation_bar preference is set.
        assertEquals(48, U.getNavigationBarHeight(insets));
        PreferenceUtil.INSTANCE.getSharedPreferences().edit().putBoolean("hide_bottom_navigation_bar", true).commit();
        assertEquals(0, U.getNavigationBarHeight(insets));
        Bitmap tall = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        Bitmap scaled = U.downscaleBitmap(tall, 200);
        // A 400 by 800 bitmap with limit 200 comes back 200 by 400, keeping the 1:2 ratio; a 100
        // by 100 bitmap is returned as the same object.
        assertEquals(Arrays.asList(200, 400), Arrays.asList(scaled.getWidth(), scaled.getHeight()));
        Bitmap small = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        assertSame(small, U.downscaleBitmap(small, 200));
    }

    @Test
    public void fragmentNavigationScopesAndActionBar() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, host).commitNow();
        Fragment child = new Fragment();
        // child sits in the host's child manager without a view, so findNavController must walk up
        // from child to the host.
        host.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();
        assertSame(host.getNavController(), U.findNavController(child));
        // A view that belongs to no fragment makes findFragment throw IllegalStateException rather
        // than return null.
        assertThrows(IllegalStateException.class, () -> U.findFragment(new View(activity)));

        // The callback sets the title on the contextual bar built at the view stub; the bar is
        // then found under the stub's id showing that title.
        U.attachCab(child, R.id.viewStub, cab -> {
            cab.title(null, "Picked");
            return Unit.INSTANCE;
        });
        androidx.appcompat.widget.Toolbar bar = activity.findViewById(R.id.viewStub);
        assertEquals("Picked", String.valueOf(bar.getTitle()));

        // The scope is cached per lifecycle owner, so a second call returns the same object, and
        // its Job is cancelled once the activity is destroyed.
        LifecycleCoroutineScope scope = U.getLifecycleScope(activity);
        assertSame(scope, U.getLifecycleScope(activity));
        controller.pause().stop().destroy();
        assertTrue(scope.getCoroutineContext().get(Job.Key).isCancelled());
        // createScope yields a context with a Job even when given the empty context.
        assertNotNull(U.createScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE).getCoroutineContext().get(Job.Key));
    }

    @Test
    public void encoderKoinLoaderThreadAndMisc() throws Exception {
        File file = File.createTempFile("buf", ".bin");
        // encode writes the buffer's bytes to the file and reports true; a target under a regular
        // file cannot be created, so it reports false instead of throwing.
        assertTrue(new AppUtils().encode(ByteBuffer.wrap(new byte[]{1, 2, 3}), file, new Options()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        assertFalse(new AppUtils().encode(ByteBuffer.wrap(new byte[]{1}), new File(file, "no/dir"), new Options()));

        // resolveContext returns the Android context registered with Koin; a Koin application
        // without androidContext throws MissingAndroidContextException.
        KoinApplication koin = KoinExtKt.androidContext(KoinApplication.Companion.init(), context);
        assertSame(context, U.resolveContext(koin.getKoin().getScopeRegistry().getRootScope()));
        KoinApplication bare = KoinApplication.Companion.init();
        assertThrows(MissingAndroidContextException.class,
                () -> U.resolveContext(bare.getKoin().getScopeRegistry().getRootScope()));

        assertNull(U.getClassLoader());
        Thread thread = U.findOrCreateLoaderThread();
        assertEquals("GmsDynamite", thread.getName());
        assertEquals("dynamiteLoader", thread.getThreadGroup().getName());

        // The shadow application captures the started intent instead of launching anything, so its
        // data can be compared with the URL.
        U.openUrl(context, "https://example.org/");
        Intent started = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals("https://example.org/", started.getDataString());
        android.app.PendingIntent pending = android.app.PendingIntent.getActivity(context, 0, started,
                android.app.PendingIntent.FLAG_IMMUTABLE);
        // A status carrying a PendingIntent as its resolution is turned into a
        // ResolvableApiException, the subtype from which a resolution can be started.
        assertTrue(U.toApiException(new Status(6, "", pending)) instanceof ResolvableApiException);
    }
}
