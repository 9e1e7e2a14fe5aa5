/*
 * Exercises RetroHelpers under Robolectric, grouped by area: app file locations and artwork
 * models, a page transformer and point hit test, Glide loading through the app module, safe-parcel
 * writers, list, colour and number utilities, host normalisation, task waiting, SHA-256 over
 * files, closing with suppression, coroutine helpers and dialog helpers. Several tests set an app
 * preference to move a helper onto its second branch, and tests that queue work on the main looper
 * idle it before asserting. The MainActivity field supplies context for views, fragments and
 * dialogs, and filesDir is the directory the file helpers resolve against.
 */
package app.oblanex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.artist.image.ArtistKey;
import app.ui.theme.ThemeHelper;
import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.model.Artist;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.util.CustomArtistImageUtil;
import covers.AudioFileCover;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import prefs.PreferenceUtil;
import tasks.SimpleTask;

@RunWith(RobolectricTestRunner.class)
public class RetroHelpersTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RetroHelpers helpers = new RetroHelpers();
    private final File filesDir = App.instance.getFilesDir();

    /**
     * Only dateModified varies, so song keys can be compared between two otherwise equal songs.
     */
    private static Song song(long dateModified) {
        return new Song(1, "t", 1, 2020, 1000, "/m/t", dateModified, 7, "Album", 4, "Artist", null, null);
    }

    @Test
    public void appFilesArtworkModelsAndTransforms() {
        helpers.logDebug("Tag", "message");
        // logDebug writes to android.util.Log under the given tag, which ShadowLog records.
        assertEquals("message", ShadowLog.getLogsForTag("Tag").get(0).msg);
        assertEquals(new File(filesDir, "banner.jpg"), helpers.getBannerFile());
        assertEquals(new File(filesDir, "profile.jpg"), helpers.getProfileImageFile());
        assertNotNull(helpers.getDrawableById(R.drawable.afs_md2_thumb));
        // By default a song's artwork is the media-store album-art content URI for its album id, 7
        // here.
        assertEquals(Uri.parse("content://media/external/audio/albumart/7"), helpers.getSongArtwork(song(5)));
        // With this preference on, the artwork model becomes an AudioFileCover for the song's file
        // path.
        PreferenceUtil.INSTANCE.getSharedPreferences().edit().putBoolean("ignore_media_store_artwork", true).commit();
        assertEquals(new AudioFileCover("/m/t"), helpers.getSongArtwork(song(5)));
        assertEquals(helpers.getSongKey(song(5)), helpers.getSongKey(song(5)));
        // The key changes when only dateModified changes, 5 against 6, so it reflects the
        // modification date.
        assertNotEquals(helpers.getSongKey(song(5)), helpers.getSongKey(song(6)));

        Artist artist = new Artist(42, "AC/DC");
        // Without a custom image the artist image model is an ArtistKey for the artist.
        assertEquals(new ArtistKey(artist), helpers.getArtistImage(artist));
        // Once the custom-image flag for this artist is set, the model is the file in
        // custom_artist_images; the flag key and file name join the id 42 with the name, its slash
        // replaced by an underscore.
        CustomArtistImageUtil.instance.preferences.edit().putBoolean("#42#AC_DC.jpeg", true).commit();
        assertEquals(new File(filesDir, "custom_artist_images/#42#AC_DC.jpeg"), helpers.getArtistImage(artist));

        View page = new View(activity);
        page.layout(0, 0, 100, 100);
        // On a 100-pixel-wide page at position 0.5 the transform gives alpha 0.5, horizontal shift
        // -50 and scale 0.75.
        helpers.transformPage(page, 0.5f);
        assertArrayEquals(new float[]{0.5f, -50, 0.75f}, new float[]{page.getAlpha(), page.getTranslationX(), page.getScaleX()}, 1e-6f);
        // The page spans 0 to 100 and is now shifted 2.6 pixels right; x 103 counts as inside and
        // 104 does not, and y 100, on the bottom edge, counts as inside.
        page.setTranslationX(2.6f);
        assertTrue(RetroHelpers.isPointInsideView(page, 103, 100));
        assertFalse(RetroHelpers.isPointInsideView(page, 104, 50));
    }

    @Test
    public void glideLoadsTheSongArtworkModelThroughTheAppModule() throws Exception {
        // Only folder.jpg is created; song.ogg never exists, so the returned bytes show the module
        // falls back to the folder image beside the song's path.
        File dir = Files.createTempDirectory("covers").toFile();
        Files.write(new File(dir, "folder.jpg").toPath(), new byte[]{7, 8});
        try {
            // Glide's blocking get must not run on the main thread, so the request is made and
            // awaited on a worker thread.
            File cover = Executors.newSingleThreadExecutor().submit(() -> Glide.with(App.instance).downloadOnly()
                    .load(new AudioFileCover(new File(dir, "song.ogg").getPath())).submit().get()).get();
            assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(cover.toPath()));
        } finally {
            // tearDown resets Glide's global instance so later tests start from a fresh one.
            Glide.tearDown();
        }
    }

    @Test
    public void safeParcelFieldsReadBack() {
        Parcel parcel = Parcel.obtain();
        // Field ids 2 to 5: a string, a list with a null element, then two null strings that
        // differ only in the last flag.
        RetroHelpers.writeString(parcel, 2, "x", false);
        RetroHelpers.writeParcelableList(parcel, 3, Arrays.asList(new Point(1, 2), null), false);
        // With the flag false a null string writes nothing, so the header read after field 3
        // belongs to field 5; with the flag true it writes a header of size 0.
        RetroHelpers.writeString(parcel, 4, null, false);
        RetroHelpers.writeString(parcel, 5, null, true);
        parcel.setDataPosition(0);
        int header = SafeParcelReader.readHeader(parcel);
        assertEquals(2, SafeParcelReader.getFieldId(header));
        assertEquals("x", SafeParcelReader.createString(parcel, header));
        // The null element keeps its slot through the round trip.
        assertEquals(Arrays.asList(new Point(1, 2), null), SafeParcelReader.createTypedList(parcel, SafeParcelReader.readHeader(parcel), Point.CREATOR));
        header = SafeParcelReader.readHeader(parcel);
        assertEquals(5, SafeParcelReader.getFieldId(header));
        assertEquals(0, SafeParcelReader.readSize(parcel, header));
        // Nothing is left unread, so the writers emit no bytes beyond what the reader consumes.
        assertEquals(0, parcel.dataAvail());
    }

    @Test
    public void collectionStateAndNumberRules() {
        // listOfElements with no arguments gives an empty list, and mutableListOfElements returns
        // a list that accepts add.
        assertEquals(List.of(), RetroHelpers.listOfElements());
        List<Integer> mutable = RetroHelpers.mutableListOfElements(1, 2);
        mutable.add(3);
        assertEquals(RetroHelpers.listOfElements(1, 2, 3), mutable);
        // The last index of an empty list is -1.
        assertEquals(-1, RetroHelpers.getLastIndex(List.of()));
        // Transitions checked: 3 to 2 and 5 to 1 are allowed; 2 to 3, 6 to 5 and 5 to 5 are not.
        assertTrue(RetroHelpers.isValidStateTransition(3, 2) && RetroHelpers.isValidStateTransition(5, 1));
        assertFalse(RetroHelpers.isValidStateTransition(2, 3) || RetroHelpers.isValidStateTransition(6, 5) || RetroHelpers.isValidStateTransition(5, 5));
        // Alpha 0.5 of 255 is 127.5, which comes out as 127 (0x7F), not 128; the colour bits are
        // kept.
        assertEquals(0x7F112233, RetroHelpers.withAlpha(0xFF112233, 0.5f));
        // From 1 to 9 by 3 the elements are 1, 4, 7, so the last is 7; from 10 down to 1 by -3
        // they are 10, 7, 4, 1; a step of 0 is rejected.
        assertEquals(7, RetroHelpers.progressionLastElement(1, 9, 3));
        assertEquals(1, RetroHelpers.progressionLastElement(10, 1, -3));
        assertThrows(IllegalArgumentException.class, () -> RetroHelpers.progressionLastElement(1, 9, 0));
        // -7 = 3 × (-3) + 2, so the result takes the divisor's sign, unlike % which gives -1.
        assertEquals(2, RetroHelpers.floorMod(-7, 3));
        // The bytes are read little-endian, giving 0x80001234; held unsigned in a long it stays
        // positive, 2147483648 + 0x1234.
        assertEquals(2147483648L + 0x1234, RetroHelpers.readUInt32(new byte[]{0x34, 0x12, 0, (byte) 0x80}, 0));
    }

    @Test
    public void normalizesHosts() {
        // Hosts are lower-cased, and a non-ASCII name is converted to its ASCII-compatible xn--
        // form.
        assertEquals("www.example.com", RetroHelpers.normalizeHost("WWW.Example.COM"));
        assertEquals("xn--bcher-kva.example", RetroHelpers.normalizeHost("bücher.example"));
        // IPv6 literals lose their brackets and come back in compressed form, and an IPv4-mapped
        // IPv6 address comes back as dotted IPv4.
        assertEquals("::1", RetroHelpers.normalizeHost("[::1]"));
        assertEquals("2001:db8::1", RetroHelpers.normalizeHost("2001:db8:0:0:0:0:0:1"));
        assertEquals("1.2.3.4", RetroHelpers.normalizeHost("::ffff:1.2.3.4"));
        // Each invalid host gives null rather than an exception: a space, too few IPv6 groups, two
        // "::", a group over four hex digits, and an incomplete embedded IPv4 part.
        for (String bad : new String[]{"a b", "1:2", "1::2::3", "::12345", "::1.2.3"}) {
            assertNull(bad, RetroHelpers.normalizeHost(bad));
        }
    }

    @Test
    public void tasksDigestsAndCloseFinally() throws Exception {
        // A completed task yields its result; a failed one throws ExecutionException whose cause
        // is the task's own exception.
        assertEquals(5, RetroHelpers.awaitTask(RetroHelpers.forResult(5)));
        IOException failure = new IOException();
        assertSame(failure, assertThrows(ExecutionException.class, () -> RetroHelpers.awaitTask(RetroHelpers.forException(failure))).getCause());
        SimpleTask<String> later = new SimpleTask<>();
        // The result is set from another thread and may arrive after the call starts, so awaitTask
        // has to block until it is set.
        new Thread(() -> later.setResult("later")).start();
        assertEquals("later", RetroHelpers.awaitTask(later));

        File a = File.createTempFile("sha", null), b = File.createTempFile("sha", null);
        Files.write(a.toPath(), new byte[]{1, 2});
        Files.write(b.toPath(), new byte[]{3});
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(new byte[]{1, 2, 3});
        // The digest covers the files' bytes in list order as one stream, {1, 2, 3}, and is
        // encoded as URL-safe Base64 without line breaks or padding.
        assertEquals(Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), RetroHelpers.computeSha256(List.of(a, b)));

        IOException closeError = new IOException();
        Closeable failing = () -> { throw closeError; };
        RuntimeException cause = new RuntimeException();
        // With a non-null cause the close failure is added to it as suppressed and not thrown;
        // with a null cause the close failure itself is thrown.
        RetroHelpers.closeFinally(failing, cause);
        assertSame(closeError, cause.getSuppressed()[0]);
        assertSame(closeError, assertThrows(IOException.class, () -> RetroHelpers.closeFinally(failing, null)));
    }

    @Test
    public void coroutineHelpers() {
        Job job = JobKt.Job(null);
        // Cancelling the job without a cause makes ensureActive throw CancellationException.
        RetroHelpers.cancelJob(job, null);
        assertThrows(CancellationException.class, () -> RetroHelpers.ensureActive(job));
        List<Throwable> handled = new ArrayList<>();
        // Local exception handler that records what it receives, registered under
        // CoroutineExceptionHandler's key so the context lookup finds it.
        class Handler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            Handler() { super(CoroutineExceptionHandler.Key); }
            @Override public void handleException(CoroutineContext context, Throwable exception) { handled.add(exception); }
        }
        IllegalStateException error = new IllegalStateException();
        // The handler is passed as the whole context.
        RetroHelpers.handleCoroutineException(new Handler(), error);
        assertEquals(List.of(error), handled);

        Continuation<Object> done = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };
        // With no child jobs the block's value "v" is returned directly, and a block that throws
        // has its exception rethrown unchanged.
        assertEquals("v", RetroHelpers.startCoroutineUndispatched(new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE, done), null, (r, c) -> "v"));
        assertSame(error, assertThrows(IllegalStateException.class, () -> RetroHelpers.startCoroutineUndispatched(
                new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE, done), null, (r, c) -> { throw error; })));
        ScopeCoroutine<Object> parent = new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE, done);
        // A child Job of the scope leaves it waiting for that child, so the call returns
        // COROUTINE_SUSPENDED instead of "v".
        JobKt.Job(parent);
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, RetroHelpers.startCoroutineUndispatched(parent, null, (r, c) -> "v"));

        // A replay of 1 keeps the emitted value, so it shows up in the replay cache of the
        // converted flow.
        MutableSharedFlow<Object> source = SharedFlowKt.MutableSharedFlow(1, 0, null);
        source.tryEmit("shared");
        assertEquals(List.of("shared"), RetroHelpers.toSharedFlow(source).getReplayCache());
        // The block emits "live" through the LiveData scope; it starts only once the LiveData has
        // an active observer, and the main looper is drained before the value is read.
        LiveData<Object> live = RetroHelpers.coroutineLiveData(null, 0, (scope, c) -> ((LiveDataScope<Object>) scope).emit("live", (Continuation) c), 3);
        live.observeForever(v -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("live", live.getValue());
    }

    @Test
    public void dialogHelpers() {
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR()).positiveButton(null, "OK", null);
        // Adds an input field with a length limit of 5 to the dialog.
        DialogInputExtKt.input(dialog, null, null, null, null, 1, 5, false, false, null);
        for (String text : new String[]{"123456", "123"}) {
            DialogInputExtKt.getInputField(dialog).setText(text);
            // The positive button is first set to the opposite of the expected state, so the
            // assertion shows updateInputCounter recomputes it: six characters disable it and
            // three enable it.
            dialog.getView().getButtonsLayout().getActionButtons()[0].setEnabled(text.length() > 5);
            RetroHelpers.updateInputCounter(dialog, false);
            assertEquals(text.length() <= 5, dialog.getView().getButtonsLayout().getActionButtons()[0].isEnabled());
        }
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously so the dialog builders can use its context
        // right away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        AlertDialog alert = RetroHelpers.attachShowListener(RetroHelpers.createAlertDialog(fragment, R.string.app_name).setPositiveButton("OK", null).create());
        // Idling the main looper lets work queued by show complete before the message text and the
        // accent-coloured positive button are checked.
        alert.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(ThemeHelper.getAccentColor(activity), alert.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        // The corner dialog's radius equals the m3_dialog_corner_size dimension.
        assertEquals(activity.getResources().getDimension(R.dimen.m3_dialog_corner_size), RetroHelpers.createCornerDialog(fragment).getCornerRadius(), 0);
    }
}
