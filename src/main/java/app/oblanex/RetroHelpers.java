/*
 * Collects helpers for a music player: image files, Glide image models and cache keys for songs
 * and artists, a fade-and-shrink ViewPager page transform, and dialog setup. A group of Parcel
 * writers puts out each non-null field as a header int, a length int that is filled in after the
 * payload, and then the payload. writeHeaderStart and finishObjectHeader bracket every such write,
 * and writeNestedParcelable does the same for array and list items. Other statics handle coroutine
 * and task plumbing: cancelling or checking a Job, routing exceptions to handlers, running a block
 * undispatched, resuming a dispatched task, and blocking until a SimpleTask finishes. The rest are
 * small utilities for lists, progressions, colors, little-endian integer reads, host normalization
 * and file hashing, while several instance methods rely on App.instance being set.
 */
package app.oblanex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.artist.image.ArtistKey;
import app.cast.internal.SchemaMarker;
import app.cast.internal.SchemaProvider;
import app.extensions.AppExtensions;
import app.shape.CornerShape;
import app.ui.theme.ThemeHelper;
import app.utils.AppUtils;

import callbacks.HelperCallback;

import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.model.Artist;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.util.CustomArtistImageUtil;
import code.name.monkey.retromusic.util.MusicUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import covers.AudioFileCover;

import hosts.HostUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import listeners.DialogShowListener;

import logging.LogSink;

import okio.Buffer;

import prefs.PreferenceUtil;

import tasks.FailureListenerEntry;
import tasks.SimpleTask;
import tasks.SuccessListenerEntry;
import tasks.TaskExecutors;

import waiting.AwaitCallback;

public class RetroHelpers implements LogSink, HelperCallback, ViewPager.PageTransformer, SchemaProvider, SchemaMarker {
    /**
     * Static and not final, so one value is shared by all callers and threads and can be replaced
     * at any time.
     */
    public static HelperConfig config;
    /**
     * Separate instances of this class, each created once when the class is loaded.
     */
    public static final RetroHelpers sharedInstance = new RetroHelpers();
    public static final RetroHelpers secondInstance = new RetroHelpers();
    public static final RetroHelpers thirdInstance = new RetroHelpers();
    /**
     * nameAttrs and nameAttrsAlt hold the same single attribute but are distinct arrays, so
     * changing an element of one does not affect the other.
     */
    public static final int[] nameAttrs = {android.R.attr.name};
    public static final int[] nameAttrsAlt = {android.R.attr.name};
    public static final int[] navHostAttrs = {R.attr.defaultNavHost};
    public static final CornerShape executorProvider = new CornerShape();
    public static final int[] viewAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};
    /**
     * Four more separate instances, typed only as SchemaMarker, so code holding them sees just
     * that interface.
     */
    public static final SchemaMarker emptyCallbackR = new RetroHelpers();
    public static final SchemaMarker emptyCallbackS = new RetroHelpers();
    public static final SchemaMarker emptyCallbackT = new RetroHelpers();
    public static final SchemaMarker emptyCallbackU = new RetroHelpers();

    @Override
    public void logDebug(String tag, String message) {
        // Both arguments are checked first, so a null tag or message throws NullPointerException
        // and nothing is logged.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d(tag, message);
    }

    public File getBannerFile() {
        // Only builds a path under the app's private files directory; the file is neither created
        // nor checked for existence. App.instance must already be set or the null check throws.
        Application app = App.instance;
        Intrinsics.checkNotNull(app);
        File filesDir = app.getFilesDir();
        return new File(filesDir, "banner.jpg");
    }

    public File getProfileImageFile() {
        // Same rule as the banner: only a path in the same directory, under a fixed name.
        Application app = App.instance;
        Intrinsics.checkNotNull(app);
        File filesDir = app.getFilesDir();
        return new File(filesDir, "profile.jpg");
    }

    public GenericTransitionOptions getFadeInRequest() {
        // Builds a new options object on each call, set to play the platform fade-in animation
        // when Glide shows the loaded image.
        GenericTransitionOptions request = new GenericTransitionOptions<>();
        ViewAnimationFactory transition = new ViewAnimationFactory<>(android.R.anim.fade_in);
        request.transition(transition);
        return request;
    }

    public Object getSongArtwork(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        PreferenceUtil settings = PreferenceUtil.INSTANCE;
        // The setting defaults to false, so the album cover URI is used unless it has been turned
        // on. With it on, the artwork is read from the audio file at the song's data path. The two
        // models have different types, which is why the return type is Object.
        boolean ignoreMediaStore = settings.getSharedPreferences().getBoolean("ignore_media_store_artwork", false);
        if (ignoreMediaStore) {
            return new AudioFileCover(song.getData());
        } else {
            return MusicUtil.getAlbumCoverUri(song.getAlbumId());
        }
    }

    public Key getSongKey(Song song) {
        String path = "";
        // The date modified is the part of this signature that varies per song. When a file's
        // modification date changes, Glide gets a different key and loads the image again instead
        // of using the cached one. The orientation is fixed at 0.
        long dateModified = song.getDateModified();
        return new MediaStoreSignature(path, dateModified, 0);
    }

    @Override
    public void transformPage(View page, float position) {
        Intrinsics.checkNotNullParameter(page, "page");
        // Position is the page's offset from the centre in page widths. Below -1 the page is off
        // screen to the left, -1 to 0 means it is leaving leftwards, and 0 to 1 means it is
        // entering from the right.
        if (position < -1.0F) {
            page.setAlpha(0.0F);
        } else if (position <= 0.0F) {
            // The page that is leaving is reset to its plain state and simply slides away.
            page.setAlpha(1.0F);
            page.setTranslationX(0.0F);
            page.setScaleX(1.0F);
            page.setScaleY(1.0F);
        } else if (position <= 1.0F) {
            // The entering page fades in, and its translation cancels the pager's own slide, so it
            // stays in place while it grows. At position 0.5: alpha 0.5, translationX minus half
            // the width, and scale 0.5 * 0.5 + 0.5 = 0.75. Scale runs from 0.5 at position 1 up to
            // 1 at position 0.
            page.setAlpha(1.0F - position);
            page.setTranslationX(page.getWidth() * -position);
            float scaleFactor = 0.5F * (1.0F - Math.abs(position)) + 0.5F;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // More than one page to the right, the page is hidden.
            page.setAlpha(0.0F);
        }
    }

    public Object getArtistImage(Artist artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        Context context = App.instance;
        Intrinsics.checkNotNull(context);
        // Creates the shared CustomArtistImageUtil on first use, from the application context.
        if (CustomArtistImageUtil.instance == null) {
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            CustomArtistImageUtil.instance = new CustomArtistImageUtil(appContext);
        }
        CustomArtistImageUtil util = CustomArtistImageUtil.instance;
        Intrinsics.checkNotNull(util);
        SharedPreferences preferences = util.preferences;

        String artistName = artist.getName();
        // Each character that is not an ASCII letter or digit becomes one underscore. Artist 42
        // named "AC/DC" gives the key "#42#AC_DC.jpeg", and a name like "Björk" becomes "Bj_rk".
        String sanitizedName = new Regex("[^a-zA-Z0-9]").replace(artistName, "_");

        String fileName = String.format(Locale.US, "#%d#%s.jpeg",
                Arrays.copyOf(new Object[]{artist.getId(), sanitizedName}, 2));
        Intrinsics.checkNotNullExpressionValue(fileName, "format(locale, format, *args)");

        // A stored true under that key marks that a custom image exists for the artist; a missing
        // key counts as false.
        boolean hasCustomImage = preferences.getBoolean(fileName, false);
        return getArtistImageOrDefault(artist, hasCustomImage);
    }

    public Object getArtistImageOrDefault(Artist artist, boolean hasCustomImage) {
        // The file name built below must match the key built in getArtistImage character for
        // character, because the preference flag and the image file are found by the same name.
        String defaultImage = "/custom_artist_images/";
        Object result;
        if (!hasCustomImage) {
            // Without a custom image, an ArtistKey wrapping the artist is returned as the image
            // model.
            result = new ArtistKey(artist);
        } else {
            Application app = App.instance;
            Intrinsics.checkNotNull(app);
            File filesDir = app.getFilesDir();
            File imageFile = new File(filesDir, defaultImage);
            String artistName = artist.getName();
            String sanitizedName = new Regex("[^a-zA-Z0-9]").replace(artistName, "_");

            String fileName = String.format(Locale.US, "#%d#%s.jpeg",
                    Arrays.copyOf(new Object[]{artist.getId(), sanitizedName}, 2));
            Intrinsics.checkNotNullExpressionValue(fileName, "format(locale, format, *args)");
            // With a custom image, the result is that file inside custom_artist_images under the
            // files directory, for example custom_artist_images/#42#AC_DC.jpeg. Whether the file
            // exists is not checked.
            result = new File(imageFile, fileName);
        }
        return result;
    }

    public Drawable getDrawableById(int resId) {
        App app = App.instance;
        Intrinsics.checkNotNull(app);
        // The drawable is resolved against the application context, so the application theme
        // applies, not an activity theme.
        return ContextCompat.getDrawable(app, resId);
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int offset, boolean writeIfNull) {
        // A null value writes nothing unless writeIfNull is set. In that case a single int holding
        // the field id is written, with no length word and no payload. The offset argument is
        // passed to writeToParcel as its flags.
        if (parcelable == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        // A non-null value is bracketed: header and placeholder length, then the payload, then the
        // real length is filled in.
        int headerStart = writeHeaderStart(parcel, fieldId);
        parcelable.writeToParcel(parcel, offset);
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] array, int offset, boolean writeIfNull) {
        if (array == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        int size = array.length;
        // Layout: field header, item count, then for each item either a lone 0 for null or a
        // length-prefixed item from writeNestedParcelable. The outer length covers the count and
        // all items.
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable item = array[i];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, item, offset);
            }
        }
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeParcelableList(Parcel parcel, int fieldId, List list, boolean writeIfNull) {
        if (list == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Each element is cast to Parcelable. A list holding anything else throws
            // ClassCastException partway through, when the header and some items are already in
            // the parcel.
            Parcelable item = (Parcelable) list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // List items are always written with flags 0, while the array form passes its
                // offset argument on.
                writeNestedParcelable(parcel, item, 0);
            }
        }
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle, boolean writeIfNull) {
        if (bundle == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        // The binder, string, string-list and primitive-array writers below follow the same null
        // and header rules; only the Parcel call that writes the payload differs.
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeBinder(Parcel parcel, int fieldId, IBinder binder, boolean writeIfNull) {
        if (binder == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeString(Parcel parcel, int fieldId, String value, boolean writeIfNull) {
        if (value == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        parcel.writeString(value);
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeStringList(Parcel parcel, int fieldId, List list, boolean writeIfNull) {
        if (list == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeIntArray(Parcel parcel, int fieldId, int[] array, boolean writeIfNull) {
        if (array == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        parcel.writeIntArray(array);
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeLongArray(Parcel parcel, int fieldId, long[] array, boolean writeIfNull) {
        if (array == null) {
            if (writeIfNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int headerStart = writeHeaderStart(parcel, fieldId);
        parcel.writeLongArray(array);
        finishObjectHeader(parcel, headerStart);
    }

    // Writes the field header with a placeholder length and returns the position right after it.
    public static int writeHeaderStart(Parcel parcel, int fieldId) {
        // Setting the upper 16 bits of the id sets this header apart from the bare id written for
        // null fields. The caller must pass the returned position to finishObjectHeader after the
        // payload, or the length stays 0. For example, starting at position 100, the two ints go
        // to 100 and 104, and 108 is returned.
        int fieldIdMasked = fieldId | 0xffff0000;
        parcel.writeInt(fieldIdMasked);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Goes back to fill in the length of the data written since the header.
    public static void finishObjectHeader(Parcel parcel, int headerStart) {
        int dataPosition = parcel.dataPosition();
        // The placeholder occupies the four bytes just before headerStart. Continuing the example,
        // a 12-byte payload leaves the position at 120, so 120 - 108 = 12 is written at 104. The
        // position is then restored to 120 so later writes append.
        int sizeOffset = headerStart - 4;
        parcel.setDataPosition(sizeOffset);
        int length = dataPosition - headerStart;
        parcel.writeInt(length);
        parcel.setDataPosition(dataPosition);
    }

    // Writes a presence marker, then the parcelable, then replaces the marker with its length.
    public static void writeNestedParcelable(Parcel parcel, Parcelable value, int offset) {
        int pos = parcel.dataPosition();
        // The 1 only reserves the length slot. After the item is written, the slot holds the
        // payload byte count, and the position goes back to the end so the next item follows.
        parcel.writeInt(1);
        int contentStart = parcel.dataPosition();
        value.writeToParcel(parcel, offset);
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(pos);
        parcel.writeInt(endPos - contentStart);
        parcel.setDataPosition(endPos);
    }

    public static final int getLastIndex(List<?> list) {
        // An empty list gives -1.
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static boolean isValidStateTransition(int oldState, int newState) {
        // Allowed moves: from 5 to anything but 5; from 6 to anything but 6 or 5; from 4 to
        // anything but 4; from 3 to 2, 7, 1 or 8; from 2 to 1 or 8. Every other pair is rejected,
        // including any start from 1, 7 or 8 and staying in the same state.
        if (oldState == 5) {
            if (newState != 5) {
                return true;
            }
            // Reached only when both states are 5. None of the later checks match 5, so the result
            // is false.
            oldState = 5;
        }
        if (oldState == 6 && newState != 6 && newState != 5) {
            return true;
        }
        if (oldState == 4 && newState != 4) {
            return true;
        }
        if (oldState == 3 && (newState == 2 || newState == 7 || newState == 1 || newState == 8)) {
            return true;
        }
        return oldState == 2 && (newState == 1 || newState == 8);
    }

    public static boolean isExtendedState(int state) {
        // These are the three states from which isValidStateTransition allows moving to nearly any
        // other state.
        return state == 5 || state == 6 || state == 4;
    }

    public static boolean isSpecialState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

    public static void cancelJob$default(CoroutineContext context, CancellationException cause, int mask, Object extra) {
        // Cancels the Job with a null cause, whatever cause, mask and extra are passed in.
        cancelJob(context, null);
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cancellationException) {
        // A context with no Job is left alone.
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            // The context's own handler takes the exception when it has one; without one, the
            // exception goes to the global uncaught handling at the end.
            CoroutineExceptionHandler exceptionHandler = context.get(CoroutineExceptionHandler.Key);
            if (exceptionHandler != null) {
                exceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable caught) {
            // If the handler itself fails with a different throwable, that failure is wrapped with
            // the original exception attached as suppressed, so both reach the uncaught path. If
            // the handler rethrows the same object, the original is passed on unchanged.
            if (exception != caught) {
                RuntimeException aggregate = new RuntimeException("Exception while trying to handle coroutine exception", caught);
                AppUtils.addSuppressed(aggregate, exception);
                exception = aggregate;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            // With no pending cause, a failure from close propagates. With a cause, a close
            // failure is added to it as suppressed and swallowed, so the caller's original
            // exception stays the one that is thrown.
            if (closeable == null) return;
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable suppressed) {
                    AppUtils.addSuppressed(cause, suppressed);
                }
            }
        } catch (Throwable err) {
            // Lets checked exceptions from close, such as IOException, escape without a throws
            // clause.
            throw rethrowUnchecked(err);
        }
    }

    public static final void ensureActive(CoroutineContext context) {
        // Throws the Job's CancellationException once the Job is no longer active; with no Job in
        // the context this never throws.
        Job job = context.get(Job.Key);
        if (job != null) {
            boolean isActive = job.isActive();
            if (!isActive) {
                throw job.getCancellationException();
            }
        }
    }

    public static final Iterator<Object> arrayIterator(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }

    public static final <T> List<T> singletonList(T t) {
        // The returned list is immutable; add or set throws UnsupportedOperationException.
        List<T> list = Collections.singletonList(t);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    public static Object getTaskResult(SimpleTask task) throws ExecutionException {
        // For a failed task, the stored exception is read under the task's lock and wrapped in
        // ExecutionException, so callers find the real failure in getCause.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        Exception exception = null;
        synchronized (task.lock) {
            exception = task.exception;
        }
        throw new ExecutionException(exception);
    }

    public static SimpleTask forException(Exception exception) {
        // Returns a task that is already complete with the given exception, so awaitTask on it
        // returns without registering listeners.
        SimpleTask task = new SimpleTask<>();
        task.setException(exception);
        return task;
    }

    public static SimpleTask forResult(Object result) {
        // Same as forException, but the task is already complete with the given result.
        SimpleTask task = new SimpleTask<>();
        task.setResult(result);
        return task;
    }

    public static Object awaitTask(SimpleTask task) throws InterruptedException, ExecutionException {
        Objects.requireNonNull(task, "Task must not be null");
        boolean completed;
        // The complete flag is read under the lock, and a task that has already finished is
        // answered at once without registering listeners.
        synchronized (task.lock) {
            completed = task.complete;
        }
        if (completed) {
            return getTaskResult(task);
        }
        AwaitCallback latch = new AwaitCallback(null);
        // Success and failure listeners share one callback and one executor, so either outcome is
        // routed to the same latch that the thread waits on below.
        Executor executor = TaskExecutors.immediate;
        SuccessListenerEntry successEntry = new SuccessListenerEntry<>(executor, latch);
        task.listenerQueue.add(successEntry);
        task.flushListeners();
        FailureListenerEntry failureEntry = new FailureListenerEntry<>(executor, latch);
        task.listenerQueue.add(failureEntry);
        task.flushListeners();
        ((CountDownLatch) latch.signal).await();
        // Reached once the latch opens; an interrupt during the wait surfaces as
        // InterruptedException instead. The task is then read through getTaskResult, which returns
        // the result or throws ExecutionException.
        return getTaskResult(task);
    }

    public static String computeSha256(List<File> files) throws IOException, NoSuchAlgorithmException {
        // Every file is streamed through one digest in 8 KB chunks, so memory use does not grow
        // with file size. A file that cannot be opened throws FileNotFoundException from the
        // stream constructor and ends the whole hash.
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        // The 32-byte digest is encoded as URL-safe Base64 without padding or line breaks, which
        // gives 43 characters.
        byte[] buffer = new byte[8192];
        for (File file : files) {
            InputStream stream = new FileInputStream(file);
            try {
                int bytesRead;
                do {
                    bytesRead = stream.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
            } catch (Throwable errCaught) {
                // On a read failure the stream is closed before rethrowing, and any close failure
                // is attached as suppressed; on success it is closed after its loop.
                try {
                    stream.close();
                } catch (Throwable errInner) {
                    AppUtils.addSuppressed(errCaught, errInner);
                }
                throw errCaught;
            }
            stream.close();
        }
        // All files feed a single digest, so their order changes the result, and an empty list
        // gives the hash of empty input.
        return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static final Object startCoroutineUndispatched(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        Object result;
        try {
            try {
                // Runs the block right here on the current thread, with the coroutine as its
                // continuation, instead of dispatching it. A throw from the block becomes an
                // exceptional completion instead of escaping directly.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable errCaught) {
                result = new CompletedExceptionally(errCaught, false);
            }
            // COROUTINE_SUSPENDED is also the default answer: it is returned both when the block
            // suspended and when completion has to wait for child coroutines.
            Object completed = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != completed) {
                // makeCompletingOnce finishes the coroutine with the block's result. An
                // exceptional final state rethrows its cause to the caller, and any other state is
                // unwrapped to the plain value.
                Object stateResult = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (stateResult != AppExtensions.completingWaitingChildren) {
                    if (stateResult instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) stateResult).cause;
                    }
                    completed = AppExtensions.unwrapDeferred(stateResult);
                }
            }
            return completed;
        } catch (Throwable err) {
            throw rethrowUnchecked(err);
        }
    }

    public static final void resumeCoroutine(DispatchedTask task, Continuation delegate, boolean undispatched) {
        // The stored state is taken once and turned into a Result: a failure if it holds an
        // exception, otherwise the successful value.
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object resultStateObj = exception != null ? CornerShape.failure(exception) : task.getSuccessfulResult$kotlinx_coroutines_core(state);
        if (undispatched) {
            // The undispatched path requires the delegate to be a DispatchedContinuation, or the
            // cast throws. The wrapped continuation is resumed directly, with the thread-context
            // elements from countOrElement installed for the call.
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation continuation = dispatched.continuation;
            Object heapContextValue = dispatched.countOrElement;

            CoroutineContext ctx = continuation.getContext();
            Object updatedCtx = ThreadContextKt.updateThreadContext(ctx, heapContextValue);

            UndispatchedCoroutine coroutineInfo = null;
            // When there are thread elements to install, updateUndispatchedCompletion may return
            // an UndispatchedCoroutine. The finally block restores the previous context unless
            // such a coroutine's clearThreadContext returns false, and it runs even if resumeWith
            // throws.
            if (updatedCtx != ThreadContextKt.NO_THREAD_ELEMENTS) {
                coroutineInfo = CoroutineContextKt.updateUndispatchedCompletion(continuation, ctx, updatedCtx);
            }
            try {
                dispatched.continuation.resumeWith(resultStateObj);
            } finally {
                if (coroutineInfo == null || coroutineInfo.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(ctx, updatedCtx);
                }
            }
        } else {
            // Otherwise the delegate's own resumeWith takes care of dispatching.
            delegate.resumeWith(resultStateObj);
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final <T> List<T> shuffledList(Iterable<T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // Works on a copy, so the source keeps its order. Collections.shuffle uses a default
        // random source, so each call can give a different order.
        List<T> list = CollectionsKt.toMutableList(iterable);
        Collections.shuffle(list);
        return list;
    }

    public static final <T> List<T> optimizeList(List<T> list) {
        // An empty list becomes the shared EmptyList, and a single element is copied into an
        // immutable singleton. Any larger list is returned as the same instance, not a copy, so
        // later changes to it show through.
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                T element = list.get(0);
                return singletonList(element);
            }
            return list;
        }
        return EmptyList.INSTANCE;
    }

    public static final int withAlpha(int color, float alpha) {
        // Alpha is scaled to 0..255 by truncation and clamped, then placed in the top byte, while
        // the low 24 color bits are kept. Alpha 0.5 gives 127 (0x7F), so 0xFF336699 becomes
        // 0x7F336699; alpha 1.2 gives 306, which is clamped to 255. The masked color has a zero
        // top byte, so the addition acts like a bitwise or.
        int factor = (int) (alpha * 255);
        int clampedFactor = Math.max(0, factor);
        int alphaValue = Math.min(255, clampedFactor);
        int alphaInt = alphaValue << 24;
        return alphaInt + (color & 0xffffff);
    }

    public static final void updateInputCounter(MaterialDialog dialog, boolean setOnMaxOrNonZero) {
        Intrinsics.checkNotNullParameter(dialog, "$this$invalidateInputMaxLength");
        Editable text = DialogInputExtKt.getInputField(dialog).getText();
        int length = text != null ? text.length() : 0;
        // When the flag is false and the field is empty, the positive button is left as it is.
        // Otherwise, if a counter limit above 0 is set, the button is enabled only while the text
        // fits: with a limit of 10, 10 characters enable it and 12 disable it.
        if (setOnMaxOrNonZero || length != 0) {
            int maxLen = DialogInputExtKt.getInputLayout(dialog).getCounterMaxLength();
            if (maxLen > 0) {
                boolean isLimitOk = length <= maxLen;
                ThemeHelper.setActionButtonEnabled(dialog, WhichButton.POSITIVE, isLimitOk);
            }
        }
    }

    public static final AlertDialog attachShowListener(AlertDialog dialog) {
        // A dialog holds only one show listener, so this replaces any set earlier. The same dialog
        // is returned for chaining.
        DialogShowListener listener = new DialogShowListener(dialog);
        dialog.setOnShowListener(listener);
        return dialog;
    }

    // Last element reached by a progression from start towards end with the given step.
    public static final int progressionLastElement(int start, int end, int step) {
        // Finds the last value not past end that differs from start by a multiple of step, by
        // matching remainders instead of iterating. Step 3 from 0 to 10: floorMod(10,3)=1,
        // floorMod(0,3)=0, floorMod(1,3)=1, so 10 - 1 = 9, which matches 0, 3, 6, 9. When start is
        // not below end, end is returned unchanged.
        if (step > 0) {
            if (start < end) {
                int indexFirst = floorMod(end, step);
                int indexStart = floorMod(start, step);
                int elementBeforeLast = floorMod(indexFirst - indexStart, step);
                return end - elementBeforeLast;
            }
        } else {
            // A step of 0 is rejected, and negative steps mirror the positive case.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                // Step -3 from 10 down to 0: negStep 3, floorMod(0,3)=0, floorMod(10,3)=1,
                // floorMod(1,3)=1, so 0 + 1 = 1, which matches 10, 7, 4, 1.
                int negStep = -step;
                int indexLast = floorMod(end, negStep);
                int indexInitial = floorMod(start, negStep);
                int elementBeforeFirst = floorMod(indexInitial - indexLast, negStep);
                return end + elementBeforeFirst;
            }
        }
        return end;
    }

    public static final int floorMod(int dividend, int mod) {
        // Java's % keeps the sign of the dividend, so a negative remainder is shifted up by mod:
        // -7 % 3 is -1, which is returned as 2. With a positive mod the result lies in 0..mod-1,
        // and a mod of 0 throws ArithmeticException.
        int remainder = dividend % mod;
        if (remainder >= 0) {
            return remainder;
        } else {
            return remainder + mod;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to the type parameter is erased, so any Throwable, checked or not, is thrown as
        // it is, and the compiler does not require a throws clause. The method never returns. Its
        // RuntimeException return type only lets callers write throw rethrowUnchecked(e) so the
        // compiler treats that path as ending.
        throw (T) throwable;
    }

    public static final MaterialAlertDialogBuilder createAlertDialog(Fragment fragment, int messageId) {
        // requireContext throws IllegalStateException when the fragment is not attached. A theme
        // id of 0 leaves the choice of theme to the builder.
        Context context = fragment.requireContext();
        int themeId = 0;
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(context, themeId);
        alertBuilder.setMessage(messageId);
        return alertBuilder;
    }

    public static final boolean isOneOrTwo(int state) {
        return state == 1 || state == 2;
    }

    // Canonical form of a host: IP literals are normalized, other names become lowercase ASCII.
    // Returns null when the host is not valid.
    public static final String normalizeHost(String host) {
        try {
            Intrinsics.checkNotNullParameter(host, "<this>");
            int index = 0;
            // A colon anywhere in the host selects the IPv6 path. Square brackets around the host
            // are dropped before decoding, and a null from the decoder means the host is not a
            // valid address.
            boolean containsColon = StringsKt.contains(host, ":", false);
            int longestRunStart = -1;
            if (containsColon) {
                byte[] addressBytes;
                if (StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]", false)) {
                    addressBytes = HostUtils.decodeIpv6(host, 1, host.length() - 1);
                } else {
                    addressBytes = HostUtils.decodeIpv6(host, 0, host.length());
                }
                if (addressBytes == null) {
                    return null;
                }
                // InetAddress turns an IPv4-mapped IPv6 address into a 4-byte IPv4 address. Such
                // hosts reach the 4-byte case below and come back in dotted form.
                InetAddress inetAddress = InetAddress.getByAddress(addressBytes);
                byte[] address = inetAddress.getAddress();
                if (address.length == 16) {
                    // Zero runs are scanned in 2-byte groups. A run counts only if it is at least
                    // two groups (4 bytes) long, and the strict comparison keeps the first of
                    // several equally long runs.
                    int longestRunLength = 0;
                    int runEnd;
                    // Longest run of at least two zero groups, written as "::"
                    for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                        for (runEnd = runStart; runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0; runEnd += 2) {
                        }
                        int runLength = runEnd - runStart;
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunStart = runStart;
                            longestRunLength = runLength;
                        }
                    }
                    Buffer buffer = new Buffer();
                    // Each group is written as hex without leading zeros, preceded by a separator
                    // except at the start. At the longest zero run, one separator is written and
                    // the run is skipped. That separator plus the next group's own separator, or
                    // the extra one written when the run reaches the end, form the pair. An
                    // all-zero address therefore yields just the two separators.
                    while (index < address.length) {
                        if (index == longestRunStart) {
                            buffer.writeByte(58);
                            index += longestRunLength;
                            if (index == 16) {
                                buffer.writeByte(58);
                            }
                            continue;
                        }
                        if (index > 0) {
                            buffer.writeByte(58);
                        }
                        byte high = address[index];
                        buffer.writeHexadecimalUnsignedLong((high & 0xff) << 8 | address[index + 1] & 0xff);
                        index += 2;
                    }
                    return buffer.readUtf8();
                }
                if (address.length != 4) {
                    // Any other address length is treated as impossible and raises AssertionError.
                    throw new AssertionError("Invalid IPv6 address: '" + host + "'");
                }
                return inetAddress.getHostAddress();
            }
            try {
                // Other hosts go through IDN.toASCII, which throws IllegalArgumentException for
                // labels it cannot convert; that case returns null below. Lowercasing uses
                // Locale.US so that default-locale casing rules cannot change ASCII letters.
                String idnToAscii = IDN.toASCII(host);
                Intrinsics.checkNotNullExpressionValue(idnToAscii, "toASCII(host)");
                Locale localeUS = Locale.US;
                Intrinsics.checkNotNullExpressionValue(localeUS, "US");
                String lower = idnToAscii.toLowerCase(localeUS);
                Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
                // The host is invalid if the result is empty or contains a character at or below
                // 31, at or above 127, or from the listed set.
                if (lower.length() == 0) {
                    return null;
                }
                boolean disallowed = false;
                int strLen = lower.length();
                for (int charIndex = 0; charIndex < strLen; charIndex++) {
                    char ch = lower.charAt(charIndex);
                    if (Intrinsics.compare(ch, 31) <= 0 || Intrinsics.compare(ch, 127) >= 0
                            || StringsKt.indexOf(" #%/:?@[\\]", ch, 0, false) != -1) {
                        disallowed = true;
                        break;
                    }
                }
                if (disallowed) {
                    return null;
                }
                return lower;
            } catch (IllegalArgumentException unused) {
            }
            return null;
        } catch (Throwable err) {
            // Checked exceptions, such as those from InetAddress.getByAddress, propagate unchanged
            // through rethrowUnchecked.
            throw rethrowUnchecked(err);
        }
    }

    public static long readUInt32(byte[] bytes, int offset) {
        // Reads two little-endian 16-bit halves, low half first: bytes 78 56 34 12 (hex) give
        // 0x12345678. The shift is done in int, so a high half of 0x8000 or more goes negative and
        // sign-extends when widened. The final mask clears those upper bits, so bytes 00 00 00 80
        // give 2147483648.
        int firstPart = readUInt16(bytes, offset);
        int secondPart = readUInt16(bytes, offset + 2);
        long combined = (secondPart << 16) | firstPart;
        long maskMax = 4294967295L;
        return combined & maskMax;
    }

    public static int readUInt16(byte[] bytes, int offset) {
        // Little-endian: bytes 34 12 (hex) give 0x1234. Masking with 0xFF keeps negative bytes
        // from sign-extending. offset + 1 must lie inside the array.
        int firstPart = bytes[offset] & 0xFF;
        int secondPart = bytes[offset + 1] & 0xFF;
        return firstPart | (secondPart << 8);
    }

    // Sign-extends the low 56 bits; -1 is passed through.
    public static long signExtend56(long value) {
        if (value == -1L) {
            return -1L;
        }
        // Shifting left and then arithmetically right copies bit 55 into the top 8 bits. So
        // 0x0080000000000000 becomes 0xFF80000000000000, while 0x007FFFFFFFFFFFFF stays unchanged.
        return value << 8 >> 8;
    }

    public static final SharedFlow toSharedFlow(MutableSharedFlow source) {
        // Returns a read-only view of the same flow, so holders of the result can collect from it
        // but not emit to it.
        return FlowKt.asSharedFlow(source);
    }

    public static final <T> List<T> listOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int len = elements.length;
        // A non-empty array is wrapped, not copied, so the list has a fixed size and writes
        // through it reach the array and the other way round. An empty array maps to the shared
        // EmptyList.
        int initialCap = len > 0 ? 1 : 0;
        if (initialCap != 0) {
            return ArraysKt.asList(elements);
        }
        return EmptyList.INSTANCE;
    }

    public static LiveData coroutineLiveData(CoroutineContext ctx, long duration, Function2 block, int flags) {
        // Bit 1 of flags replaces the context with the empty one, and bit 2 replaces the duration
        // with 5000, whatever values were passed.
        if ((flags & 1) != 0) {
            ctx = EmptyCoroutineContext.INSTANCE;
        }
        if ((flags & 2) != 0) {
            duration = 5000L;
        }
        Intrinsics.checkNotNullParameter(ctx, "context");
        return new CoroutineLiveData<>(ctx, duration, block);
    }

    public static final <T> List<T> mutableListOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int len = elements.length;
        // Unlike listOfElements, this always returns a new ArrayList: empty when there are no
        // elements, otherwise a copy of them, so later changes do not touch the array.
        int initialCap = len == 0 ? 1 : 0;
        if (initialCap != 0) {
            return new ArrayList();
        }
        Collection listBuilder = ArraysKt.asList(elements);
        return new ArrayList(listBuilder);
    }

    public static final boolean isPointInsideView(View view, int x, int y) {
        // The translation is added to the layout bounds after adding 0.5 and truncating to int, so
        // 10.6 becomes 11. The bounds are the view's layout position in its parent, so x and y
        // must be in the parent's coordinates. Points on any of the four edges count as inside.
        float transXRaw = view.getTranslationX();
        float shiftX = 0.5f + transXRaw;
        int translationX = (int) shiftX;
        float transYRaw = view.getTranslationY();
        float shiftY = 0.5f + transYRaw;
        int translationY = (int) shiftY;
        int left = view.getLeft() + translationX;
        int right = view.getRight() + translationX;
        int top = view.getTop() + translationY;
        int bottom = view.getBottom() + translationY;
        if (left <= x && x <= right && y >= top && y <= bottom) {
            return true;
        }
        return false;
    }

    public static final MaterialDialog createCornerDialog(Fragment fragment) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // requireContext throws if the fragment is not attached. The corner radius is taken from
        // the m3_dialog_corner_size dimension resource, passed as a resource id with no literal
        // value.
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        Integer resId = R.dimen.m3_dialog_corner_size;
        if (resId == null) {
            throw new IllegalArgumentException("cornerRadius: You must specify a resource ID or literal value");
        }
        materialDialog.cornerRadius(null, resId);
        return materialDialog;
    }
}
