/*
 * Gathers unrelated helpers behind one type, and no instance holds state. Instance methods give a
 * base corner path, an HTTP/2 push observer that declines and drains every push, a DNS resolver
 * and a provider of single-thread executors. Static helpers read bounded system properties,
 * suspend a coroutine, verify signed purchase data, export playlists as M3U, theme a fast scroller
 * and convert class types. Checked failures from the DNS and file paths escape through
 * sneakyThrow, so they are not wrapped.
 */
package app.shape;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;

import app.oblanex.RetroHelpers;
import app.oblanex.ThreadFactories;
import app.extensions.AppExtensions;
import app.ui.theme.ThemeStore;
import app.util.AppUtils;

import callbacks.ActivityCallback;
import callbacks.ResultCallback;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.db.PlaylistWithSongs;
import code.name.monkey.retromusic.model.Song;

import com.google.android.material.shape.ShapePath;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import okhttp3.Dns;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;

import okio.BufferedSource;

import org.koin.core.parameter.ParametersHolder;
import org.koin.ext.KClassExtKt;

import popup.PopupStyle;

import sort.ItemComparator;

import textcolor.TextColors;

/**
 * Each interface method either returns a fixed answer or delegates to one platform call.
 */
public class CornerShape implements ActivityCallback, ResultCallback, Provider, PushObserver, Dns {
    /**
     * If one of these tables is passed to obtainStyledAttributes, the returned TypedArray holds
     * each value at the same position, so reordering entries shifts every index read from it.
     */
    public static final int[] CAST_EXPANDED_CONTROLLER_ATTRS = {R.attr.castAdBreakMarkerColor, R.attr.castAdInProgressLabelTextAppearance,
            R.attr.castAdInProgressText, R.attr.castAdInProgressTextColor, R.attr.castAdLabelColor,
            R.attr.castAdLabelTextAppearance, R.attr.castAdLabelTextColor, R.attr.castButtonColor,
            R.attr.castClosedCaptionsButtonDrawable, R.attr.castControlButtons, R.attr.castDefaultAdPosterUrl,
            R.attr.castExpandedControllerLoadingIndicatorColor, R.attr.castForward30ButtonDrawable,
            R.attr.castLiveIndicatorColor, R.attr.castMuteToggleButtonDrawable, R.attr.castPauseButtonDrawable,
            R.attr.castPlayButtonDrawable, R.attr.castRewind30ButtonDrawable, R.attr.castSeekBarProgressAndThumbColor,
            R.attr.castSeekBarProgressDrawable, R.attr.castSeekBarSecondaryProgressColor,
            R.attr.castSeekBarThumbDrawable, R.attr.castSeekBarTooltipBackgroundColor,
            R.attr.castSeekBarUnseekableProgressColor, R.attr.castSkipNextButtonDrawable,
            R.attr.castSkipPreviousButtonDrawable, R.attr.castStopButtonDrawable};
    public static final int[] CAST_MINI_CONTROLLER_ATTRS = {R.attr.castBackground, R.attr.castButtonColor,
            R.attr.castClosedCaptionsButtonDrawable, R.attr.castControlButtons, R.attr.castForward30ButtonDrawable,
            R.attr.castLargePauseButtonDrawable, R.attr.castLargePlayButtonDrawable, R.attr.castLargeStopButtonDrawable,
            R.attr.castMiniControllerLoadingIndicatorColor, R.attr.castMuteToggleButtonDrawable,
            R.attr.castPauseButtonDrawable, R.attr.castPlayButtonDrawable, R.attr.castProgressBarColor,
            R.attr.castRewind30ButtonDrawable, R.attr.castShowImageThumbnail, R.attr.castSkipNextButtonDrawable,
            R.attr.castSkipPreviousButtonDrawable, R.attr.castStopButtonDrawable, R.attr.castSubtitleTextAppearance,
            R.attr.castTitleTextAppearance};
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance, android.R.attr.fontFamily, R.attr.lineHeightHint,
            R.attr.lineHeightMultiplierHint, R.attr.maxLinesByHeight};
    public static final int[] CIRCLE_IMAGE_VIEW_ATTRS = {R.attr.civ_border, R.attr.civ_border_color, R.attr.civ_border_width,
            R.attr.civ_shadow, R.attr.civ_shadow_color, R.attr.civ_shadow_radius};
    public static final int[] COLOR_ICON_VIEW_ATTRS = {R.attr.colorIconColor, R.attr.icon, R.attr.iconBackgroundColor};
    public static final int[] LIST_ITEM_VIEW_ATTRS = {R.attr.listItemIcon, R.attr.listItemSummary, R.attr.listItemTitle};
    public static final int[] LRC_VIEW_ATTRS = {R.attr.lrcAnimationDuration, R.attr.lrcCurrentTextColor, R.attr.lrcDividerHeight,
            R.attr.lrcLabel, R.attr.lrcNormalTextColor, R.attr.lrcNormalTextSize, R.attr.lrcPadding,
            R.attr.lrcPlayDrawable, R.attr.lrcTextGravity, R.attr.lrcTextSize, R.attr.lrcTimeTextColor,
            R.attr.lrcTimeTextSize, R.attr.lrcTimelineColor, R.attr.lrcTimelineHeight, R.attr.lrcTimelineTextColor};
    public static final int[] PERMISSION_ITEM_ATTRS = {R.attr.permissionButtonTitle, R.attr.permissionIcon, R.attr.permissionTitle,
            R.attr.permissionTitleNumber, R.attr.permissionTitleSubTitle};
    public static final int[] RETRO_SHAPEABLE_ATTRS = {R.attr.circleShape, R.attr.retroCornerSize};
    public static final int[] SETTING_LIST_ITEM_ATTRS = {R.attr.settingListItemIcon, R.attr.settingListItemIconColor,
            R.attr.settingListItemText, R.attr.settingListItemTitle};
    public static final int[] COORDINATOR_LAYOUT_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_CHILD_ATTRS = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    public CornerShape() {
    }

    public CornerShape(int constraint, float cutoffPercentage, float absoluteCutOff) {
        this();
    }

    /**
     * The base corner is a single straight edge from the current point to (cutoff, 0), and only
     * cutoff is used. CircleCorner overrides it with a peaked outline.
     */
    public void addCornerPath(float cutoff, float totalCutoff, float cornerSize, ShapePath path) {
        path.lineTo(cutoff, 0.0f);
    }

    /**
     * CircleCorner is final, so this is true only for instances of exactly that class.
     */
    public boolean isCircleCorner() {
        return this instanceof CircleCorner;
    }

    @Override
    public boolean onHeaders(int streamID, List responseHeaders, boolean last) {
        Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
        return true;
    }

    @Override
    public boolean onRequest(int streamID, List requestHeaders) {
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        return true;
    }

    @Override
    public boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        source.skip(byteCount);
        return true;
    }

    @Override
    public List lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            // Rethrows UnknownHostException and any other failure unchanged rather than wrapping
            // it in a runtime exception.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onReset(int streamId, ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }

    @Override
    public void handleActivity(Activity activity) {
    }

    /**
     * Resolves the dimension in whole pixels. A non-zero size rounds to at least one pixel.
     */
    public static final int getDimensionPixelSize(Activity context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }

    @Override
    public Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    /**
     * Returns the index of the first character at or after startIndex that appears in delimiters,
     * or text.length() if none does. With text "a=b;c" and delimiters ";=", start 0 gives 1 and
     * start 2 gives 3. A start at or past the end returns the length, and startIndex must not be
     * negative.
     */
    public static final int indexOfAnyFrom(String text, String delimiters, int startIndex) {
        int length = text.length();
        while (startIndex < length) {
            // The match is case-sensitive because ignoreCase is false.
            if (StringsKt.contains(delimiters, text.charAt(startIndex), false)) {
                return startIndex;
            }
            startIndex++;
        }
        return text.length();
    }

    /**
     * Only exact, case-sensitive names match, so "POST" needs a body but "post" does not.
     */
    public static final boolean isMethodWithBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return Intrinsics.areEqual(method, "POST") || Intrinsics.areEqual(method, "PATCH") || Intrinsics.areEqual(method, "PUT") || Intrinsics.areEqual(method, "DELETE") || Intrinsics.areEqual(method, "MOVE");
    }

    /**
     * Copies the varargs into a new mutable list and wraps it as Koin parameters. No arguments
     * give an empty holder.
     */
    public static final ParametersHolder immutableListOf(Object... elements) {
        return new ParametersHolder(ArraysKt.toMutableList(elements));
    }

    /**
     * Every method except GET and HEAD may carry a body. Any other text returns true, including a
     * lower-case "get".
     */
    public static final boolean permitsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return (Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD")) ? false : true;
    }

    /**
     * Bridge for default arguments. Bit 4 of mask replaces min with 1, and bit 8 replaces max with
     * Integer.MAX_VALUE, so mask 12 reads the property in 1..Integer.MAX_VALUE. The narrowing cast
     * cannot lose data, since the result is either the int default or checked against int bounds.
     */
    public static int getIntPropertyOrDefault$default(String name, int defaultValue, int min, int max, int mask, Object unused) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return (int) getLongPropertyOrDefault(name, defaultValue, min, max);
    }

    /**
     * The same bridge for long: bit 4 sets min to 1, bit 8 sets max to Long.MAX_VALUE, and other
     * bits of mask are ignored.
     */
    public static long getLongPropertyOrDefault$default(String name, long defaultValue, long min, long max, int mask, Object unused) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        long minValue = min;
        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        return getLongPropertyOrDefault(name, defaultValue, minValue, max);
    }

    /**
     * An unset or unreadable property returns defaultValue, and that default is never
     * range-checked. A present value must parse as a base-10 long within min..max, or an
     * IllegalStateException names the property and the value.
     */
    public static long getLongPropertyOrDefault(String name, long defaultValue, long min, long max) {
        String systemProperty = getSystemProperty(name);
        if (systemProperty != null) {
            CharsKt.checkRadix(10);
            int length = systemProperty.length();
            Long valueOf = null;
            parse:
            if (length != 0) {
                char charAt = systemProperty.charAt(0);
                int comparedToZero = Intrinsics.compare(charAt, 48);
                // For a positive number the bound is -Long.MAX_VALUE, so the final negation still
                // fits in a long.
                long limit = -9223372036854775807L;
                int negative;
                int index;
                // A first character below '0' is accepted only as a sign. A lone sign, or any
                // other such character, is rejected. For "-12" the sign sets negative and the
                // wider limit, and digits start at index 1.
                if (comparedToZero < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (charAt == '-') {
                        limit = Long.MIN_VALUE;
                        negative = 1;
                    } else {
                        if (charAt != '+') {
                            break parse;
                        }
                        negative = 0;
                    }
                    index = 1;
                } else {
                    negative = 0;
                    index = 0;
                }
                // digits are accumulated as a negative number so Long.MIN_VALUE fits
                long result = 0L;
                // This starts as a cheap bound. Only when result drops below it is the exact bound
                // limit / 10 computed and checked, and after that the sentinel no longer matches,
                // so any further drop stops the loop.
                long limitBeforeMul = -256204778801521550L;
                while (true) {
                    if (index >= length) {
                        // A negative input keeps its accumulated value. A positive one is negated
                        // back, which is safe because limit kept result at or above
                        // -Long.MAX_VALUE.
                        valueOf = negative != 0 ? result : -result;
                        break;
                    }
                    // Any non-digit ends the loop with valueOf still null, for example a letter
                    // anywhere or a second sign.
                    int digit = Character.digit((int) systemProperty.charAt(index), 10);
                    if (digit < 0) {
                        break;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -256204778801521550L) {
                            break;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break;
                        }
                    }
                    // Trace of "-12": 0 * 10 - 1 gives -1, then -1 * 10 - 2 gives -12. A value too
                    // long for a long, such as 20 digits, breaks here and is reported as
                    // unrecognized.
                    long scaled = result * 10;
                    long digitValue = digit;
                    // Compares scaled with limit + digit instead of computing scaled - digit, so
                    // the test itself cannot overflow.
                    if (scaled < limit + digitValue) {
                        break;
                    }
                    result = scaled - digitValue;
                    index++;
                }
            }
            if (valueOf == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + systemProperty + "'").toString());
            }
            defaultValue = valueOf;
            // Example: a parsed 0 with range 1..Integer.MAX_VALUE throws, while an unset property
            // returns its default unchecked.
            if (!(min <= defaultValue && defaultValue <= max)) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    public static String getSystemProperty(String name) {
        // reading the field makes sure SystemProps is initialised
        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        try {
            return System.getProperty(name);
        } catch (SecurityException unused) {
            return null;
        }
    }

    /**
     * Only a case-insensitive "true" gives true. Any other present value, such as "yes" or "1",
     * gives false rather than the default.
     */
    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        String systemProperty = getSystemProperty(name);
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    /**
     * Suspends the caller for j milliseconds, and a zero or negative j returns Unit at once
     * without suspending. The dispatcher's own Delay resumes the continuation if it has one, and
     * otherwise the default delay executor does. For Long.MAX_VALUE nothing is scheduled, so the
     * coroutine waits until cancelled.
     */
    public static final Object delay(long j, Continuation continuation) {
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl call = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Links the continuation to the caller's job before anything can resume it, so cancelling
        // that job ends the wait.
        call.initCancellability();
        if (j < Long.MAX_VALUE) {
            CoroutineContext.Element element = call.getContext().get(ContinuationInterceptor.Key);
            Delay scheduler = element instanceof Delay ? (Delay) element : null;
            (scheduler == null ? DefaultExecutorKt.getDefaultDelay() : scheduler).scheduleResumeAfterDelay(j, call);
        }
        // While the resume is still pending this is COROUTINE_SUSPENDED, which is passed up so the
        // caller suspends. If the wait has already completed, Unit is returned directly.
        Object result = call.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * A linear scan, so an empty table returns false and duplicate entries make no difference.
     */
    public static boolean containsAttr(int[] $this$containsAttr, int attr) {
        for (int i2 : $this$containsAttr) {
            if (i2 == attr) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the decoded RSA public key verifies signature over signedData with
     * SHA1withRSA. If the signed data, the key or the signature is null or empty, only the four
     * reserved test product ids pass and every other id fails.
     */
    public static boolean verifyPurchase(String productId, String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            if (!productId.equals("android.test.purchased") && !productId.equals("android.test.canceled") && !productId.equals("android.test.refunded") && !productId.equals("android.test.item_unavailable")) {
                Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
                return false;
            }
            return true;
        }
        PublicKey generatePublic;
        // Problems with the key throw instead of returning false. A missing RSA provider becomes a
        // RuntimeException, a bad key spec an IllegalArgumentException, and bad Base64 is rethrown
        // as it is.
        try {
            // Flag 0 is standard Base64, and the decoded bytes must be an X.509 public key
            // encoding.
            byte[] decode = Base64.decode(base64PublicKey, 0);
            generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        } catch (IllegalArgumentException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            throw e;
        }
        try {
            Signature signature2 = Signature.getInstance("SHA1withRSA");
            signature2.initVerify(generatePublic);
            // getBytes uses the platform default charset, so signedData must be exactly the text
            // that was signed.
            signature2.update(signedData.getBytes());
            if (!signature2.verify(Base64.decode(signature, 0))) {
                Log.e("IABUtil/Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException unused) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
            return false;
        } catch (InvalidKeyException unused2) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            return false;
        } catch (SignatureException unused3) {
            Log.e("IABUtil/Security", "Signature exception.");
            return false;
        } catch (IllegalArgumentException unused4) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            return false;
        }
    }

    /**
     * Creates dir if it is missing and writes "<playlist name>.m3u" into it, replacing any file of
     * that name. Songs are sorted with ItemComparator before conversion. An empty playlist writes
     * nothing but still returns the File, which may not exist. I/O errors escape unchanged through
     * sneakyThrow.
     */
    public static final File writePlaylistM3u(File file, PlaylistWithSongs playlistWithSongs) {
        try {
            Intrinsics.checkNotNullParameter(file, "dir");
            Intrinsics.checkNotNullParameter(playlistWithSongs, "playlistWithSongs");
            if (!file.exists()) {
                file.mkdirs();
            }
            String str = playlistWithSongs.playlistEntity.name + ".m3u";
            File file2 = new File(file, str);
            List<Song> sortedSongs = AppExtensions.songEntitiesToSongs(CollectionsKt.sortedWith(playlistWithSongs.songs, new ItemComparator<>()));
            if (!sortedSongs.isEmpty()) {
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file2));
                try {
                    // The header comes first. Each song then adds an EXTINF line and a path line,
                    // each preceded by a newline, so the file ends without one. Example: duration
                    // 215000, artist "A", title "T" and data "/m/t.mp3" give "#EXTINF:215000,A -
                    // T" followed by "/m/t.mp3".
                    bufferedWriter.write("#EXTM3U");
                    for (Song song : sortedSongs) {
                        bufferedWriter.newLine();
                        bufferedWriter.write("#EXTINF:" + song.getDuration() + "," + song.getArtistName() + " - " + song.getTitle());
                        bufferedWriter.newLine();
                        bufferedWriter.write(song.getData());
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        RetroHelpers.closeFinally(bufferedWriter, th);
                    }
                }
                RetroHelpers.closeFinally(bufferedWriter, null);
            }
            return file2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Nulls sort first. The same reference, including two nulls, gives 0, a null sorts before any
     * value, and other pairs use natural order. So (null, 3) gives -1 and (3, null) gives 1.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Themes a fast scroller for viewGroup: the thumb is tinted with the accent colour, and the
     * popup text colour depends on how bright that accent is.
     */
    public static final FastScroller createSliderTheme(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = ThemeStore.accentColor(context);
        double red = Color.red(accentColor) * 0.299;
        double redGreen = Color.green(accentColor) * 0.587 + red;
        // The weighted channel sum over 255 measures brightness, and the flag is true when 1 minus
        // it is under 0.4. White gives 0, so true. Pure red (255, 0, 0) gives 1 - 0.299 = 0.701,
        // so false.
        int textColor = TextColors.primaryTextColor(context, 1 - (Color.blue(accentColor) * 0.114 + redGreen) / 255 < 0.4);
        PopupStyle popupStyle = new PopupStyle(context, accentColor, textColor);
        Drawable thumbDrawable = AppUtils.getTintedDrawable(context, R.drawable.afs_md2_thumb, accentColor);
        // the MD2 style gives the tinted track and the view helper of a RecyclerView or a ViewHelperProvider
        return new FastScrollerBuilder(viewGroup).useMd2Style().setThumbDrawable(thumbDrawable).setPopupStyle(popupStyle).build();
    }

    /**
     * Cubic ease-in-out: the first half of duration speeds up from start, and the second half
     * slows into start + change. With start 0, change 100 and duration 2, time 0.5 gives 6.25,
     * time 1 gives 50, time 1.5 gives 93.75 and time 2 gives 100. Times outside 0..duration are
     * not clamped.
     */
    public static float easeInOutCubic(float time, float start, float change, float duration) {
        float progress = time / (duration / 2.0f);
        float halfChange = change / 2.0f;
        if (progress < 1.0f) {
            return (halfChange * progress * progress * progress) + start;
        }
        float shifted = progress - 2.0f;
        return (((shifted * shifted * shifted) + 2.0f) * halfChange) + start;
    }

    /**
     * Builds the boxed failure that a Kotlin Result holds when it failed.
     */
    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * A value that is not a Result.Failure passes through untouched. A failure's stored exception
     * is rethrown unchanged.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    public static final File getExternalStorageDir() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Fails fast with a NullPointerException if the platform returns null.
        Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "getExternalStorageDirectory()");
        return externalStorageDirectory;
    }

    /**
     * type names a public directory, such as Environment.DIRECTORY_MUSIC.
     */
    public static final File getExternalStoragePublicDir(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(str);
        Intrinsics.checkNotNullExpressionValue(externalStoragePublicDirectory, "getExternalStoragePublicDirectory(type)");
        return externalStoragePublicDirectory;
    }

    /**
     * Gives the Java class for a Kotlin class, and for Int that is the primitive int.
     */
    public static final Class toJavaClass(KClass typeRef) {
        Intrinsics.checkNotNullParameter(typeRef, "<this>");
        return JvmClassMappingKt.getJavaClass(typeRef);
    }

    /**
     * Primitive classes are swapped for their wrappers, so Int gives Integer rather than int.
     * Non-primitive classes come back unchanged.
     */
    public static final Class toBoxedJavaClass(KClass typeRef) {
        Intrinsics.checkNotNullParameter(typeRef, "<this>");
        Class javaClass = JvmClassMappingKt.getJavaClass(typeRef);
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // Switches on the hash of the name and confirms with equals, so a name with a matching
        // hash but different text falls back to the primitive class.
        switch (name.hashCode()) {
            case -1325958191:
                return name.equals("double") ? Double.class : javaClass;
            case 104431:
                return name.equals("int") ? Integer.class : javaClass;
            case 3039496:
                return name.equals("byte") ? Byte.class : javaClass;
            case 3052374:
                return name.equals("char") ? Character.class : javaClass;
            case 3327612:
                return name.equals("long") ? Long.class : javaClass;
            case 3625364:
                return name.equals("void") ? Void.class : javaClass;
            case 64711720:
                return name.equals("boolean") ? Boolean.class : javaClass;
            case 97526364:
                return name.equals("float") ? Float.class : javaClass;
            case 109413500:
                return name.equals("short") ? Short.class : javaClass;
            default:
                return javaClass;
        }
    }

    public static final KClass kotlinClassOf(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "<this>");
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static final String describeInstance(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "<this>");
        return KClassExtKt.getFullName(Reflection.getOrCreateKotlinClass(instance.getClass())) + '@' + instance.hashCode();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // return type only lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
