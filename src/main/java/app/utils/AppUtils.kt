/*
 * Collects helpers used across the app: color math, theme and attribute lookup, turning a URI into
 * a file path, media and file queries, navigation lookup, index checks, and small adapters for
 * OkHttp, Glide, Gson, coroutines and Cast metadata. The class has no fields, so its instance
 * methods act only on their arguments, and INSTANCE and the six marker objects differ only by
 * identity. Most helpers live in the companion object and call one another directly.
 * getPathFromUri falls back to getDataColumn and then to a copy in the cache directory. The Lab
 * helpers convert between packed colors and L* through xyzToArgb, gammaCorrect and
 * linearizeChannel, and getClassLoader, loadClassLoader and findOrCreateLoaderThread share one
 * lock and two volatile fields. The file-level suppression lets the code reach members that Kotlin
 * would otherwise report as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.utils

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager

import app.cast.internal.Converter
import app.cast.internal.InstanceProvider
import app.cast.internal.SchemaMarker
import app.ui.theme.ThemeHelper
import app.util.AppUtils.Companion.getTintedDrawable

import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.R
import code.name.monkey.retromusic.fragments.AlbumCoverStyle
import code.name.monkey.retromusic.fragments.NowPlayingScreen

import com.afollestad.materialcab.attached.AttachedCab
import com.afollestad.materialcab.createCab
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.material.resources.MaterialAttributes
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.cast.zzju
import com.google.common.base.Strings
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import decor.DecoratorOptions
import decor.ViewDecorator

import files.UriFileHelper

import http.UnreadableBody

import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import java.util.TreeMap

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.Symbol

import manager.ActivityRegistrar

import okhttp3.Authenticator
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

import prefs.PreferenceUtil

import repository.SongRepository
import repository.SortedCursor

/**
 * The class holds no fields, so every instance behaves the same and only reference identity tells
 * INSTANCE and the marker objects apart.
 */
class AppUtils() : Lifecycle, InstanceProvider, Converter<Int, zzju>, ViewDecorator, Authenticator,
    ViewPager.PageTransformer, Encoder<ByteBuffer>, ActivityRegistrar, ObjectConstructor<Any>, SchemaMarker {

    constructor(config: DecoratorOptions) : this()

    /**
     * Positions run from -1 (one page to the left) through 0 (centred) to 1 (one page to the
     * right). The negative translation cancels the pager's own horizontal slide, so each page
     * stays in place and only rotation and alpha show the change. Example: position -0.5 gives
     * rotation 45 degrees and alpha 0.5, while any position in (0, 1] is shown unrotated and
     * opaque.
     */
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        // A top-left pivot makes the rotation swing the page around its top-left corner rather
        // than its centre.
        page.pivotX = 0f
        page.pivotY = 0f
        when {
            position < -1 -> // This page is far left of off-screen.
                page.apply {
                    alpha = 0f
                    visibility = View.GONE
                }
            position <= 0f -> // Rotate and fade the page while it moves to the left
                page.apply {
                    rotation = 90 * abs(position)
                    alpha = 1 - abs(position)
                    visibility = View.VISIBLE
                }
            position <= 1f -> // Pages coming in from the right stay fully visible

                page.apply {
                    alpha = 1f
                    // Rotation must be reset here because the same view can arrive from the left
                    // branch still rotated.
                    rotation = 0f
                    visibility = View.VISIBLE
                }
            else -> // This page is far right of off-screen.
                page.apply {
                    alpha = 0f
                    visibility = View.GONE
                }
        }
    }

    /**
     * Whether the theme's window background is dark enough to need light content.
     */
    fun isWindowBackgroundDark(context: Context): Boolean {
        // The default 0 is used only when the attribute is unset; if reading it throws,
        // resolveColor returns black, which this method then reports as dark.
        val color = resolveColor(context, android.R.attr.windowBackground, 0)
        // Darkness is one minus the weighted luma of the channels, so white gives 0, black gives 1
        // and pure red gives 1 - 0.299 = 0.701.
        val darkness =
            1 - (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255
        // A darkness of exactly 0.4 or more counts as dark; mid grey with all channels at 128
        // gives about 0.498 and is dark.
        return !(darkness < 0.4)
    }

    /**
     * Returns a new, empty Gson LinkedTreeMap on every call, which keeps keys in insertion order.
     */
    override fun create(): Any {
        return LinkedTreeMap<Any, Any>()
    }

    /**
     * Returning null tells OkHttp not to retry with credentials, so the challenge response goes
     * back to the caller unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    /**
     * Writes the buffer to the file through Glide's ByteBufferUtil and reports success as a
     * boolean instead of throwing; an IOException yields false.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        return try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            // Logs only when the tag is loggable at debug level, which it is not under the default
            // log level.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override fun addListener(listener: LifecycleListener) {
        // The listener is started immediately and no reference is kept, so it never gets stop or
        // destroy calls from this object.
        listener.onStart()
    }

    /**
     * Nothing to undo, because addListener keeps no reference.
     */
    override fun removeListener(listener: LifecycleListener) {}

    fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
        // A one-entry attribute array, so the color sits at index 0 of the typed array.
        val obtainStyledAttributes = context.theme.obtainStyledAttributes(intArrayOf(attr))
        val color = try {
            obtainStyledAttributes.getColor(0, defaultColor)
        } catch (e: Exception) {
            // A failing read returns black, not defaultColor; defaultColor is used only when the
            // attribute has no value.
            Color.BLACK
        } finally {
            // The typed array is recycled in finally on both paths and must not be read after
            // this.
            obtainStyledAttributes.recycle()
        }
        return color
    }

    override fun registerActivity(activity: Activity) {}

    /**
     * Returns a new, empty TreeMap on every call; its keys are kept in natural order, so they must
     * be mutually Comparable.
     */
    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    companion object {
        /**
         * Holds the loader found by getClassLoader, which writes it under the companion lock;
         * volatile so other threads see the update.
         */
        @JvmField
        @Volatile
        var cachedClassLoader: ClassLoader? = null

        /**
         * The thread whose context class loader is read; set by loadClassLoader and reused on
         * later calls.
         */
        @JvmField
        @Volatile
        var loaderThread: Thread? = null

        /**
         * Attribute id arrays for obtainStyledAttributes; the position of each id in its array is
         * the index used to read it from the returned typed array, so entries must not be
         * reordered.
         */
        @JvmField
        val ORIENTATION_ATTRS = intArrayOf(android.R.attr.orientation)

        @JvmField
        val MEDIA_ROUTE_BUTTON_ATTRS = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight,
            R.attr.externalRouteEnabledDrawable, R.attr.externalRouteEnabledDrawableStatic, R.attr.mediaRouteButtonTint
        )

        @JvmField
        val ACTIVITY_NAVIGATOR_ATTRS = intArrayOf(
            android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern,
            R.attr.targetPackage
        )

        @JvmField
        val NAV_HOST_ATTRS = intArrayOf(R.attr.navGraph)

        @JvmField
        val NAV_GRAPH_ATTRS = intArrayOf(R.attr.graph)

        /**
         * A named sentinel meant to be compared by identity; the name only helps when it is
         * printed.
         */
        @JvmField
        val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

        /**
         * A shared instance; since the class has no state, reusing it behaves the same as creating
         * a new one.
         */
        @JvmField
        val INSTANCE = AppUtils()

        /**
         * MediaStore column names; their order fixes the column indices of any cursor queried with
         * this projection.
         */
        @JvmField
        val SONG_PROJECTION = arrayOf(
            "_id", "title", "track", "year", "duration", "_data", "date_modified", "album_id",
            "album", "artist_id", "artist", "composer", "album_artist"
        )

        @JvmField
        val CIRCULAR_SEEKBAR_ATTRS = intArrayOf(
            R.attr.cs_circle_color, R.attr.cs_circle_fill, R.attr.cs_circle_progress_color,
            R.attr.cs_circle_stroke_width, R.attr.cs_circle_style, R.attr.cs_circle_x_radius, R.attr.cs_circle_y_radius,
            R.attr.cs_disable_pointer, R.attr.cs_disable_progress_glow, R.attr.cs_end_angle,
            R.attr.cs_hide_progress_when_empty, R.attr.cs_lock_enabled, R.attr.cs_maintain_equal_circle, R.attr.cs_max,
            R.attr.cs_move_outside_circle, R.attr.cs_negative_enabled, R.attr.cs_pointer_alpha_ontouch,
            R.attr.cs_pointer_angle, R.attr.cs_pointer_color, R.attr.cs_pointer_halo_border_width,
            R.attr.cs_pointer_halo_color, R.attr.cs_pointer_halo_color_ontouch, R.attr.cs_pointer_halo_width,
            R.attr.cs_pointer_stroke_width, R.attr.cs_progress, R.attr.cs_start_angle, R.attr.cs_use_custom_radii
        )

        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight, R.attr.contentPaddingTop
        )

        @JvmField
        val COLOR_STATE_LIST_ITEM_ATTRS = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
            R.attr.lStar
        )

        @JvmField
        val FONT_FAMILY_ATTRS = intArrayOf(
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val FONT_FAMILY_FONT_ATTRS = intArrayOf(
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle,
            R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
        )

        @JvmField
        val GRADIENT_COLOR_ATTRS = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY
        )

        @JvmField
        val GRADIENT_COLOR_ITEM_ATTRS = intArrayOf(android.R.attr.color, android.R.attr.offset)

        /**
         * Six distinct instances typed as SchemaMarker; having no state, they differ only by
         * reference identity.
         */
        @JvmField
        val FIRST_MARKER: SchemaMarker = AppUtils()

        @JvmField
        val SECOND_MARKER: SchemaMarker = AppUtils()

        @JvmField
        val THIRD_MARKER: SchemaMarker = AppUtils()

        @JvmField
        val FOURTH_MARKER: SchemaMarker = AppUtils()

        @JvmField
        val FIFTH_MARKER: SchemaMarker = AppUtils()

        @JvmField
        val SIXTH_MARKER: SchemaMarker = AppUtils()

        /**
         * Converts a dp value to pixels using the view's display metrics.
         */
        fun dipToPx(view: View, dp: Int): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            view.resources.displayMetrics
        )

        fun matchesMimeType(file: File, mimeType: String, map: MimeTypeMap): Boolean {

            // The full wildcard matches every file, even one without an extension.
            if (mimeType == "*/*") {
                return true
            }

            // The extension is taken from the file's URI string, after the last dot anywhere in
            // that string.
            val nativePath = file.toURI().toString()

            val ext = run {
                val lastDot = nativePath.lastIndexOf('.')
                if (lastDot == -1) {
                    return false
                }
                // Lowercased so 'MP3' and 'mp3' look up the same type.
                nativePath.substring(lastDot + 1).lowercase(Locale.getDefault())
            }

            // An extension the map does not know never matches, since the full wildcard already
            // returned above.
            val type = map.getMimeTypeFromExtension(ext)
                ?: return false

            if (type == mimeType) {
                return true
            }

            // A requested type without a slash cannot be a wildcard and did not match exactly, so
            // it fails.
            val lastSlash = mimeType.lastIndexOf('/')
            if (lastSlash == -1) {
                return false
            }

            val mainType = mimeType.substring(0, lastSlash)
            // Only a '*' subtype allows a partial match; a concrete type such as 'audio/mp3' that
            // did not equal the file's type is rejected here.
            return if (mimeType.substring(lastSlash + 1) != "*") false else {
                val idx = type.lastIndexOf('/')
                if (idx == -1) {
                    false
                } else {
                    val currentType = type.substring(0, idx)
                    currentType == mainType
                }
            }
        }

        /**
         * Throws instead of returning null, so callers always get a fragment.
         */
        fun findFragment(view: View): Fragment {
            return FragmentManager.findFragment<Fragment>(view)
                ?: throw IllegalStateException("View $view does not have a Fragment set")
        }

        /**
         * Walks up the fragment hierarchy first; at each level the fragment itself and its
         * manager's primary navigation fragment are both checked, so the nearest NavHostFragment
         * wins.
         */
        fun findNavController(fragment: Fragment): NavController {
            var found: Fragment? = fragment
            while (found != null) {
                if (found is NavHostFragment) {
                    return found.navController
                }
                val primaryNavFragment = found.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                }
                // Becomes null once the top-level fragment is passed, which ends the walk.
                found = found.parentFragment
            }

            // Try looking for one associated with the view instead, if applicable
            val view = fragment.view
            if (view != null) {
                // This call throws when the view tree has no controller set, so the dialog
                // fallback below is not tried in that case.
                return Navigation.findNavController(view)
            }

            // Try getting the fragment's dialog and look for the view from there
            val dialog = (fragment as? DialogFragment)?.dialog
            // A DialogFragment's own view may be null while its dialog window still hosts content,
            // which is why the decor view is tried last.
            val dialogView = dialog?.window?.decorView

            if (dialogView != null) {
                return Navigation.findNavController(dialogView)
            }

            throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }

        /**
         * Divides by 1000 while the quotient stays at least 1 and picks the suffix for the number
         * of divisions. Example: 1,500,000 becomes 1500 and then 1.5 with j = 2, printed '1.5 M';
         * 999 stays '999 ' with an empty suffix and a trailing space.
         */
        fun formatCount(f: Float): String {
            val suffix = arrayOf("", "K", "M", "B", "T", "P", "E")
            var value = f
            var j = 0
            while (true) {
                val scaled = value / 1000
                // Written as a negated comparison so a NaN input also stops the loop.
                if (!(scaled >= 1)) break
                j++
                value = scaled
            }

            // The pattern '#.##' keeps at most two decimals and drops trailing zeros, so 2.50
            // prints as '2.5'.
            return java.lang.String.format(
                "%s %s",
                DecimalFormat("#.##").format(value),
                suffix[j]
            )
        }

        /**
         * Converts a [Status] into an [ApiException]; the result is a [ResolvableApiException]
         * when the status carries a resolution.
         */
        fun toApiException(status: Status): ApiException {
            return if (status.hasResolution()) {
                ResolvableApiException(status)
            } else {
                ApiException(status)
            }
        }

        @JvmStatic
        fun createShortcutIcon(context: Context, iconRes: Int): Icon {
            // The preference defaults to true, so icons use the accent color unless it has been
            // set to false.
            return if (PreferenceUtil.sharedPreferences.getBoolean("colored_app_shortcuts", true)) {
                // resolveAttribute with resolveRefs true follows references, so data holds the
                // final color value.
                val colorBg = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.colorBackground,
                    colorBg,
                    true
                )
                createShortcutIconWithBackground(
                    context, iconRes, ThemeHelper.getAccentColor(context),
                    colorBg.data
                )
            } else {
                createShortcutIconWithBackground(
                    context, iconRes, context.getColor(R.color.app_shortcut_default_foreground),
                    context.getColor(R.color.app_shortcut_default_background)
                )
            }
        }

        fun createShortcutIconWithBackground(
            context: Context, iconRes: Int, foregroundColor: Int, backgroundColor: Int
        ): Icon {
            // Both layers are tinted separately through getTintedDrawable before they are stacked.
            val foregroundDrawable = context.getTintedDrawable(iconRes, foregroundColor)
            val backgroundDrawable = context.getTintedDrawable(R.drawable.ic_app_shortcut_background, backgroundColor)
            // The background is listed first so the foreground icon is drawn on top; the layered
            // drawable is then flattened to a bitmap for the Icon.
            return Icon.createWithBitmap(
                LayerDrawable(arrayOf(backgroundDrawable, foregroundDrawable)).toBitmap()
            )
        }

        fun resolveThemeColor(
            context: Context, attr: Int, defaultColor: Int
        ): Int {
            // A missing attribute gives null from resolve and so the default; a present one
            // returns its raw data, which for a color attribute is the color.
            return MaterialAttributes.resolve(context, attr)?.data
                ?: defaultColor
        }

        fun resolveViewAttrColor(view: View, attr: Int): Int {
            // Unlike resolveThemeColor, a missing attribute throws, and the error names the view's
            // class.
            return MaterialAttributes.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
        }

        /**
         * Reads the _data column of the first row returned for the uri. Any failure, including a
         * null uri, is printed and gives null, as does an empty result.
         */
        fun getDataColumn(
            context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                cursor =
                    context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed in finally even when the read returns early from inside the
                // try.
                cursor?.close()
            }
            return null
        }

        fun getInsetsCompat(windowInsets: WindowInsetsCompat, typeMask: Int, ignoreVisibility: Boolean): Insets {
            // Ignoring visibility reports the size the bars would take even while they are hidden.
            return if (ignoreVisibility) {
                windowInsets.getInsetsIgnoringVisibility(typeMask)
            } else {
                windowInsets.getInsets(typeMask)
            }
        }

        /**
         * Returns the first non-loopback address of the requested family, scanning interfaces and
         * their addresses in enumeration order. Example: with useIPv4 false, 'fe80::1%wlan0'
         * becomes 'FE80::1'. No match or any exception gives an empty string; an address with no
         * host string gives null.
         */
        fun getIpAddress(useIPv4: Boolean): String? {
            try {
                val interfaces: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in interfaces) {
                    val addresses = Collections.list(networkInterface.inetAddresses)
                    for (address in addresses) {
                        if (!address.isLoopbackAddress) {
                            val sAddr: String = address.hostAddress ?: return null

                            // A colon only appears in IPv6 text, so its absence marks IPv4.
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (useIPv4) {
                                if (isIPv4) return sAddr
                            } else {
                                if (!isIPv4) {
                                    val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                    return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(0, delim)
                                        .uppercase(
                                            Locale.ROOT
                                        )
                                }
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
            return ""
        }

        /**
         * One scope per lifecycle, shared by all callers and cancelled when the lifecycle is destroyed.
         */
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /**
         * Tries provider rules in order: external storage documents, downloads, media documents,
         * then plain content and file uris. Whatever stays null falls through to copying the data
         * into the cache directory, so a returned path may point to a copy rather than to the
         * source file.
         */
        @Suppress("DEPRECATION")
        fun getPathFromUri(context: Context, uri: Uri): String? {
            var filePath: String? = null
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // The id is split on colons; the first part is compared to 'primary' and the
                    // second is used as the path under that volume.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    filePath = if ("primary".equals(type, ignoreCase = true)) {
                        if (split.size > 1) {
                            // Example: 'primary:Music/a.mp3' becomes the external storage
                            // directory plus '/Music/a.mp3'.
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            Environment.getExternalStorageDirectory().toString() + "/"
                        }
                    } else {
                        // Other volumes map to 'storage/<volume>/<path>', relative to the working
                        // directory, and '/storage/sdcard/<path>' is used when that does not
                        // exist.
                        var path = "storage/" + docId.replace(":", "/")
                        if (!File(path).exists()) {
                            path = "/storage/sdcard/" + split[1]
                        }
                        path
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    var fileName: String? = null
                    val column = "_display_name"
                    val projection = arrayOf(column)
                    var cursor: Cursor? = null
                    try {
                        cursor = context.contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndexOrThrow(column)
                            fileName = cursor.getString(columnIndex)
                        }
                    } finally {
                        cursor?.close()
                    }
                    // First guess: a file of the same display name in the public Download folder,
                    // returned only if it exists.
                    fileName?.let {
                        filePath = Environment.getExternalStorageDirectory().toString() + "/Download/" + it
                        if (!File(filePath!!).exists()) {
                            filePath = null
                        } else {
                            return filePath
                        }
                    }
                    // Otherwise the part after a colon, or the whole id, is parsed with
                    // Long.valueOf; a non-numeric id throws NumberFormatException out of this
                    // method.
                    var id = DocumentsContract.getDocumentId(uri)
                    if (id.contains(":")) {
                        id = id.split(":")[1]
                    }
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id)
                    )
                    filePath = getDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    // Only image, video and audio map to a collection; any other type leaves the
                    // uri null, so getDataColumn returns null and the cache copy is used.
                    val contentUri: Uri? = when (type) {
                        "image" -> {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        else -> null
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    filePath = getDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
                filePath = if ("com.google.android.apps.photos.content" == uri.authority) {
                    uri.lastPathSegment
                } else {
                    getDataColumn(context, uri, null, null)
                }
            } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                filePath = uri.path
            }
            // Reached whenever no rule produced a path, including when a rule's lookup returned
            // null.
            if (filePath == null) {
                // Fall back to copying the content into the cache directory
                var inputStream: InputStream? = null
                var out: FileOutputStream? = null
                try {
                    val name = UriFileHelper.getFileName(uri)
                    inputStream = context.contentResolver.openInputStream(uri)
                    val file = UriFileHelper.createFile(context.cacheDir, name)
                    if (file != null) {
                        // out tracks the open output so the finally block can close it if copying
                        // throws.
                        val output = FileOutputStream(file)
                        out = output
                        val input = inputStream
                        input?.copyTo(output, 4096)
                        try {
                            input?.close()
                        } catch (e: IOException) {
                        }
                        // Both references are cleared before the explicit close so the finally
                        // block does not close them a second time.
                        inputStream = null
                        out = null
                        output.close()
                        // The path is reported only when an input stream was opened; otherwise the
                        // empty cache file is left behind and null is returned.
                        if (input != null) {
                            filePath = file.path
                        }
                    }
                } catch (e: IOException) {
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        out?.close()
                    } catch (e: IOException) {
                    }
                }
            }
            return filePath
        }

        /**
         * The scope belongs to the ViewModel and is cancelled when the ViewModel is cleared.
         */
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        /**
         * Inverts CIE L* to a neutral grey: all three XYZ ratios come from the same lightness and
         * are scaled by the white point. Example: L = 50 gives y = 0.569 and cubeY = 0.184, so XYZ
         * = (17.5, 18.4, 20.1) and xyzToArgb returns 0xFF777777.
         */
        fun labLightnessToColor(lightness: Float): Int {
            val y = (lightness + 16.0f) / 116.0f
            val cubeY = y * y * y
            // The cube threshold and the L > 8 test pick the same branch up to rounding, since L =
            // 8 gives a cube of about 0.008856.
            val isLTnSmall = cubeY > 0.008856452f

            val resX = if (isLTnSmall) {
                cubeY
            } else {
                (y * 116.0f - 16.0f) / 903.2963f
            }

            val resY = if (lightness > 8.0f) {
                cubeY
            } else {
                lightness / 903.2963f
            }

            val resZ = if (!isLTnSmall) {
                (y * 116.0f - 16.0f) / 903.2963f
            } else {
                cubeY
            }

            return xyzToArgb(
                resX * whitePoint[0],
                resY * whitePoint[1],
                resZ * whitePoint[2]
            )
        }

        // D65 reference white
        @JvmField
        val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Applies the linear sRGB matrix to XYZ scaled to 0..1, gamma-encodes each channel, then
         * rounds and clamps it to 0..255 and packs it with full alpha. Out-of-gamut channels
         * become 0 or 255 rather than wrapping.
         */
        fun xyzToArgb(x: Float, y: Float, z: Float): Int {
            val resX = gammaCorrect(3.2406f * (x / 100.0f) - 1.5372f * (y / 100.0f) - 0.4986f * (z / 100.0f))
            val resY = gammaCorrect(-0.9689f * (x / 100.0f) + 1.8758f * (y / 100.0f) + 0.0415f * (z / 100.0f))
            val resZ = gammaCorrect(0.0557f * (x / 100.0f) - 0.204f * (y / 100.0f) + 1.057f * (z / 100.0f))

            // -0x1000000 is 0xFF000000 as an Int, the opaque alpha byte.
            return -0x1000000 or
                    ((max(min(255, Math.round(resX * 255.0f)), 0) and 0xff) shl 16) or
                    ((max(min(255, Math.round(resY * 255.0f)), 0) and 0xff) shl 8) or
                    (max(min(255, Math.round(resZ * 255.0f)), 0) and 0xff)
        }

        /**
         * Adds files depth first; the filter is applied at every level, so a directory it rejects
         * is never entered. listFiles returns null for a non-directory or an I/O error, which just
         * ends that branch.
         */
        fun collectFiles(allFiles: MutableCollection<File>, dir: File, filter: FileFilter) {
            val files = dir.listFiles(filter) ?: return
            for (fileOrDirectory in files) {
                if (fileOrDirectory.isDirectory) {
                    collectFiles(allFiles, fileOrDirectory, filter)
                } else {
                    allFiles.add(fileOrDirectory)
                }
            }
        }

        /**
         * Fully transparent black (0) is never light; otherwise luminance above 0.5 decides, so
         * white is light and mid grey 0xFF808080 (about 0.22) is not.
         */
        fun isLightColor(color: Int) = color != 0 && ColorUtils.calculateLuminance(color) > 0.5

        /**
         * Scales the foreground's own alpha and composites it over the background. Example: an
         * opaque foreground with alpha 0.5 gets alpha 128 (127.5 rounded) and ends up about
         * halfway between the two colors.
         */
        fun applyAlpha(background: Int, foreground: Int, alpha: Float): Int {
            val alphaForeground = Math.round(Color.alpha(foreground) * alpha)
            val modifiedForeground = ColorUtils.setAlphaComponent(foreground, alphaForeground)
            return ColorUtils.compositeColors(modifiedForeground, background)
        }

        /**
         * Undoes sRGB gamma for a channel in 0..1; values at or below 0.04045 use the linear
         * segment. Example: 0.5 gives about 0.214.
         */
        fun linearizeChannel(channel: Float): Float {
            return if (channel <= 0.04045f) {
                channel / 12.92f
            } else {
                ((channel + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        /**
         * Converts a packed color to CIE L* in 0..100, reading only the RGB bytes. Channels are
         * linearized and scaled to 0..100, mapped to XYZ, and L* comes from Y relative to the
         * white point. Example: white gives Y = 100 and L* = 100; black gives Y = 0, fy = 16/116
         * and L* = 0.
         */
        fun colorToLightness(color: Int): Float {
            val r = linearizeChannel(((color shr 16) and 0xff) / 255.0f) * 100.0f
            val g = linearizeChannel(((color shr 8) and 0xff) / 255.0f) * 100.0f
            val b = linearizeChannel((color and 0xff) / 255.0f) * 100.0f
            val xyz = floatArrayOf(
                0.41233894f * r + 0.35762063f * g + 0.18051042f * b,
                0.2126f * r + 0.7152f * g + 0.0722f * b,
                0.01932141f * r + 0.11916382f * g + 0.9503448f * b
            )

            val yr = (xyz[1] / whitePoint[1]).toDouble()
            val wxr = (xyz[0] / whitePoint[0]).toDouble()
            val wzr = (xyz[2] / whitePoint[2]).toDouble()
            val fx = if (wxr > 0.008856451679035631) kotlin.math.cbrt(wxr) else (903.2962962962963 * wxr + 16) / 116

            val fy = if (yr > 0.008856451679035631) kotlin.math.cbrt(yr) else (903.2962962962963 * yr + 16) / 116

            val fz = if (wzr > 0.008856451679035631) kotlin.math.cbrt(wzr) else (903.2962962962963 * wzr + 16) / 116

            return (116 * fy - 16).toFloat()
        }

        /**
         * Looks up songs in the media store by canonical file path, then passes the cursor through
         * SortedCursor together with the same paths and the _data column name before building the
         * song list.
         */
        fun queryMediaFiles(context: Context, songFiles: List<File>): List<*> {
            val songsCursorWrapper = SongRepository(context)
            val selectionStatements = Array(songFiles.size) { canonicalPath(songFiles[it]) }
            var where: String? = null

            // One '?' placeholder per file; with no files, or with 999 or more, the filter is
            // dropped and the query runs with null selection and null arguments.
            if (songFiles.isNotEmpty() && songFiles.size < 999) {
                // Capacity 2n-1 is exactly the length of '?,?,...,?' for n files, e.g. 5 for three
                // files.
                val placeholders = StringBuilder(songFiles.size * 2 - 1)
                placeholders.append("?")
                for (i in 1 until songFiles.size) {
                    placeholders.append(",?")
                }
                where = "_data IN (" + placeholders.toString() + ")"
            }
            val mediaSongs = SongRepository(context).makeSongCursor(
                where,
                if (where == null) null else selectionStatements,
                PreferenceUtil.songSortOrder,
                true
            )
            // A null cursor from makeSongCursor is passed on as null rather than wrapped.
            return songsCursorWrapper.songs(
                if (mediaSongs != null) SortedCursor(mediaSongs, selectionStatements, "_data") else null
            )
        }

        /**
         * Alternates characters starting with first; first must be as long as second or one
         * longer. Example: 'abc' and 'de' give 'adbec', while 'ab' and 'abc' fail the require.
         */
        fun interleave(first: String, second: String): String {
            require(first.length - second.length in 0..1) { "Invalid input received" }
            val initialSize = first.length + second.length
            val builder = StringBuilder(initialSize)
            for (i in first.indices) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        /**
         * NEW_TASK allows starting the activity from a non-activity context; when no app can
         * handle the url, startActivity throws ActivityNotFoundException.
         */
        fun Context.openUrl(url: String) {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(url)
            openURL.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(openURL)
        }

        fun Fragment.openUrl(url: String) {
            requireContext().openUrl(url)
        }

        /**
         * Reads lines with the platform default charset and joins them with '\n', so line endings
         * are normalized and a trailing newline is dropped: 'a\r\nb\n' becomes 'a\nb'.
         */
        fun readFileText(file: File): String {
            val stream = FileInputStream(file)
            val my = BufferedReader(InputStreamReader(stream))
            val sb = StringBuilder()
            var inputParams: String?
            try {
                while (my.readLine().also { inputParams = it } != null) {
                    if (sb.isNotEmpty()) {
                        sb.append("\n")
                    }
                    sb.append(inputParams)
                }
            } finally {
                my.close()
            }
            val text = sb.toString()
            stream.close()
            return text
        }

        /**
         * Scales so the shorter side equals size, keeping the aspect ratio; the same bitmap is
         * returned when its shorter side is already at or below size. Example: 400x800 with size
         * 200 gives 200x400. Filtering is off, so pixels are sampled without smoothing.
         */
        fun downscaleBitmap(loadedBitmap: Bitmap, size: Int): Bitmap {
            val width = loadedBitmap.width
            val height = loadedBitmap.height

            return if (width < height) {
                if (size >= width) {
                    loadedBitmap
                } else {
                    val ratio = height.toFloat() / width
                    val scaledHeight = Math.round(size * ratio)
                    Bitmap.createScaledBitmap(loadedBitmap, size, scaledHeight, false)
                }
            } else {
                if (size >= height) {
                    loadedBitmap
                } else {
                    val ratio = width.toFloat() / height
                    val scaledWidth = Math.round(size * ratio)
                    Bitmap.createScaledBitmap(loadedBitmap, scaledWidth, size, false)
                }
            }
        }

        /**
         * With colorAttr set, the theme attribute wins and valueRes is ignored; a resolved color
         * of 0 is treated as missing and replaced by fallback when one is given. Without
         * colorAttr, valueRes is read as a color resource, with null passed on as id 0.
         */
        fun resolveDialogColor(
            dialog: MaterialDialog,
            valueRes: Int?,
            colorAttr: Int? = null,
            fallback: (() -> Int)? = null
        ): Int {
            val context = dialog.windowContext
            if (colorAttr != null) {
                val attributes = context.theme.obtainStyledAttributes(intArrayOf(colorAttr))
                var color: Int
                try {
                    color = attributes.getColor(0, 0)
                    if (color == 0 && fallback != null) {
                        color = fallback()
                    }
                } finally {
                    // Recycled in finally so the typed array is released even if fallback throws.
                    attributes.recycle()
                }
                return color
            } else {
                return ContextCompat.getColor(context, valueRes ?: 0)
            }
        }

        /**
         * Bottom system bar inset, or the navigation bar dimension when no insets are given.
         */
        fun getNavigationBarHeight(windowInsets: WindowInsetsCompat?): Int {
            // The preference overrides everything, even real insets.
            if (PreferenceUtil.hideBottomNavigationBar) {
                return 0
            }
            windowInsets?.let {
                // Given insets always answer here, even with a bottom of 0; the dimension lookup
                // runs only when windowInsets is null.
                it.getInsets(7)?.let {
                    return it.bottom
                }
            }
            // Reads the platform's navigation bar dimension through App.instance, which must
            // already be set.
            val resourceId = App.instance!!.resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android"
            )
            return if (resourceId > 0) {
                App.instance!!.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        /**
         * Canonical resolution can fail with IOException; the absolute path, which skips symlink
         * and '..' resolution, is returned instead.
         */
        fun canonicalPath(path: File): String {
            return try {
                path.canonicalPath
            } catch (e: IOException) {
                e.printStackTrace()
                path.absolutePath
            }
        }

        /**
         * Adds a new Job only when the context has none, so the scope can be cancelled as a whole;
         * an existing Job is kept, so cancelling the scope cancels that Job too.
         */
        fun createScope(baseContext: CoroutineContext): CoroutineScope {
            return CoroutineScope(if (baseContext[Job] == null) baseContext + Job() else baseContext)
        }

        /**
         * Copies the response with its body replaced by one that only keeps the content type and length.
         */
        fun rebuildResponse(response: Response): Response {
            val request = response.request
            val protocol = response.protocol
            val code = response.code
            val message = response.message
            val headersBuilder = response.headers.newBuilder()
            // response.body must be non-null; the !! throws before any of the checks below run.
            val body = UnreadableBody(response.body!!.contentType(), response.body!!.contentLength())
            if (code < 0) {
                throw IllegalStateException("code < 0: $code")
            }
            if (request == null) {
                throw IllegalStateException("request == null")
            }
            if (protocol == null) {
                throw IllegalStateException("protocol == null")
            }
            if (message == null) {
                throw IllegalStateException("message == null")
            }
            val headers = headersBuilder.build()
            return response.newBuilder().headers(headers).body(body).build()
        }

        /**
         * Returns a new root supervisor job on each call, so a failing child does not cancel its
         * siblings.
         */
        fun createDefaultJob(parent: Job? = null): CompletableJob = SupervisorJob(null)

        /**
         * Inverse of L*: above 8 the value is cubed through (L+16)/116, below it the linear
         * segment applies, and the result is luminance Y in 0..100. Example: 50 gives about 18.42
         * and 8 gives about 0.886.
         */
        fun lstarToLuminance(lstar: Float): Float {
            return (if (lstar > 8.0f) {
                ((lstar + 16.0) / 116.0).pow(3.0).toFloat()
            } else {
                lstar / 903.2963f
            }) * 100
        }

        /**
         * True only when App.isProVersion() is false and the style is Circle, Card or FullCard.
         */
        fun isCoverStyleAllowed(style: AlbumCoverStyle): Boolean {
            return !App.isProVersion() && (style == AlbumCoverStyle.Circle || style == AlbumCoverStyle.Card ||
                    style == AlbumCoverStyle.FullCard)
        }

        /**
         * Returns index unchanged when it lies in [0, size). Example: index 5 with size 3 throws
         * 'index (5) must be less than size (3)'.
         */
        fun checkIndex(index: Int, size: Int, desc: String): Int {
            if (index >= 0 && index < size) {
                return index
            }
            val message = if (index >= 0) {
                // A negative size is reported as an illegal argument rather than an index error,
                // but only when index is not negative.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * True only when App.isProVersion() is false and the screen is one of the nine listed
         * values.
         */
        fun isPlayerScreenAllowed(nowPlayingScreen: NowPlayingScreen): Boolean =
            (nowPlayingScreen == NowPlayingScreen.Full || nowPlayingScreen == NowPlayingScreen.Card ||
                    nowPlayingScreen == NowPlayingScreen.Plain || nowPlayingScreen == NowPlayingScreen.Blur ||
                    nowPlayingScreen == NowPlayingScreen.Color || nowPlayingScreen == NowPlayingScreen.Simple ||
                    nowPlayingScreen == NowPlayingScreen.BlurCard || nowPlayingScreen == NowPlayingScreen.Circle ||
                    nowPlayingScreen == NowPlayingScreen.Adaptive) && !App.isProVersion()

        /**
         * Caches the loader on first success; a null result is not cached, so the next call tries
         * again. It shares the companion lock with loadClassLoader and findOrCreateLoaderThread,
         * and because Java monitors are reentrant the nested calls do not block.
         */
        @Synchronized
        fun getClassLoader(): ClassLoader? {
            if (cachedClassLoader == null) {
                cachedClassLoader = loadClassLoader()
            }
            return cachedClassLoader
        }

        fun setSeekBarColor(seekBar: SeekBar, color: Int) {
            // SRC_IN keeps each drawable's shape and alpha but replaces its colors with color; the
            // progress track and the thumb both get it.
            seekBar.progressDrawable
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            seekBar.thumb
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        /**
         * Branch order decides the key: the subtitle check comes before every case on the media
         * type. Within case 3, artist wins over album artist, and album artist wins over composer.
         */
        @JvmStatic
        fun getMetadataSubtitle(mediaMetadata: MediaMetadata): String? = mediaMetadata.getString(
            when {
                mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SUBTITLE") ->
                    "com.google.android.gms.cast.metadata.SUBTITLE"

                // Types 1, 2 and 4 read one fixed key without a containsKey check, so the result
                // is whatever getString returns for that key.
                mediaMetadata.mediaType == 1 -> "com.google.android.gms.cast.metadata.STUDIO"

                mediaMetadata.mediaType == 2 -> "com.google.android.gms.cast.metadata.SERIES_TITLE"

                mediaMetadata.mediaType == 3 -> when {
                    mediaMetadata.containsKey("com.google.android.gms.cast.metadata.ARTIST") ->
                        "com.google.android.gms.cast.metadata.ARTIST"

                    mediaMetadata.containsKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST") ->
                        "com.google.android.gms.cast.metadata.ALBUM_ARTIST"

                    mediaMetadata.containsKey("com.google.android.gms.cast.metadata.COMPOSER") ->
                        "com.google.android.gms.cast.metadata.COMPOSER"

                    else -> "com.google.android.gms.cast.metadata.SUBTITLE"
                }

                mediaMetadata.mediaType == 4 -> "com.google.android.gms.cast.metadata.ARTIST"

                else -> "com.google.android.gms.cast.metadata.SUBTITLE"
            })

        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when given itself, so
            // self-suppression is skipped.
            if (e !== exception) e.addSuppressed(exception)
        }

        @Synchronized
        fun loadClassLoader(): ClassLoader? {
            // The thread is found or created once and then reused; if that fails, null is returned
            // and loaderThread stays null for a later try.
            if (loaderThread == null) {
                loaderThread = findOrCreateLoaderThread()
                if (loaderThread == null) {
                    return null
                }
            }
            // Reads the context class loader while holding the thread object's monitor.
            synchronized(loaderThread!!) {
                try {
                    return loaderThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    val message = e.message.toString()
                    // Both branches produce the same prefix; the message is appended only when
                    // non-empty, and a null e.message becomes the text 'null'.
                    val concat = if (message.isNotEmpty()) "Failed to get thread context classloader ".plus(
                        message
                    ) else String("Failed to get thread context classloader ".toCharArray())
                    Log.w("DynamiteLoaderV2CL", concat)
                    return null
                }
            }
        }

        /**
         * Any failure to get a Context from the Koin scope is rethrown as
         * MissingAndroidContextException with a setup hint.
         */
        fun resolveContext(scope: Scope): Context {
            return try {
                scope.get<Context>(
                    Context::class, null, null
                )
            } catch (e: Exception) {
                throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
            }
        }

        @Synchronized
        fun findOrCreateLoaderThread(): Thread? {
            // Searches the main thread's group for a 'dynamiteLoader' subgroup and creates one if
            // none exists. It then looks for a thread named 'GmsDynamite' inside it, and creates
            // and starts a LoaderThread there when none is found. Returns null when the main
            // thread has no group.
            val group = Looper.getMainLooper().thread.threadGroup ?: return null
            var dynamiteThread: Thread? = null
            // Locking the Void class object serializes the search and creation with any other code
            // that locks the same object.
            synchronized(
                Void::class.java
            ) {
                try {
                    val activeGroupCount = group.activeGroupCount()
                    // Array sizes come from activeGroupCount and activeCount taken just before
                    // each enumerate call.
                    val threadGroups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                    group.enumerate(threadGroups)
                    var dynamiteThreadGroup: ThreadGroup? = null
                    for (i in 0 until activeGroupCount) {
                        if ("dynamiteLoader" == threadGroups[i]!!.name) {
                            dynamiteThreadGroup = threadGroups[i]
                            break
                        }
                    }
                    val dynamiteThreadGroup1: ThreadGroup =
                        dynamiteThreadGroup ?: ThreadGroup(group, "dynamiteLoader")
                    val activeCount = dynamiteThreadGroup1.activeCount()
                    val threads = arrayOfNulls<Thread>(activeCount)
                    dynamiteThreadGroup1.enumerate(threads)
                    for (i in 0 until activeCount) {
                        if ("GmsDynamite" == threads[i]!!.name) {
                            dynamiteThread = threads[i]
                            break
                        }
                    }
                    if (dynamiteThread == null) {
                        val newThread = LoaderThread(dynamiteThreadGroup1)
                        dynamiteThread = newThread
                        // A new thread's context class loader is set to null, so loadClassLoader
                        // returns null for it until something else sets one.
                        newThread.contextClassLoader = null
                        newThread.start()
                    }
                } catch (e: SecurityException) {
                    val message = e.message.toString()
                    val concat = if (message.isNotEmpty()) "Failed to enumerate thread/threadgroup ".plus(
                        message
                    ) else String("Failed to enumerate thread/threadgroup ".toCharArray())
                    Log.w("DynamiteLoaderV2CL", concat)
                }
            }
            return dynamiteThread
        }

        /**
         * Order matters: a transform wins over everything; null and CharSequence go to
         * append(CharSequence), where null appends the text 'null'; a Char appends one character;
         * anything else uses toString.
         */
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> appendable.append(transform(element))
                element == null || element is CharSequence -> appendable.append(element as CharSequence?)
                element is Char -> appendable.append(element)
                else -> appendable.append(element.toString())
            }
        }

        /**
         * Passes when 0 <= start <= end <= size. Example: start 2, end 1, size 5 passes both range
         * checks, so the message is 'end index (1) must not be less than start index (2)'.
         */
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    when {
                        start < 0 || start > size -> formatIndexMessage(start, size, "start index")
                        end < 0 || end > size -> formatIndexMessage(end, size, "end index")
                        else -> Strings.lenientFormat(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                    }
                )
            }
        }

        /**
         * Charset named by the media type's "charset" parameter, [defaultValue] if it can't be loaded,
         * UTF-8 without a media type.
         */
        fun resolveCharset(mediaType: MediaType?, defaultValue: Charset = Charsets.UTF_8): Charset {
            if (mediaType != null) {
                val charsetName: String? = mediaType.parameter("charset")
                var charset = defaultValue
                if (charsetName != null) {
                    try {
                        // Charset.forName throws IllegalCharsetNameException or
                        // UnsupportedCharsetException, both subclasses of
                        // IllegalArgumentException, so an unknown name leaves defaultValue in
                        // place.
                        charset = Charset.forName(charsetName)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                return charset
            }
            return Charsets.UTF_8
        }

        /**
         * A negative index is reported first, so size is validated only when index is not
         * negative. Example: ('end index', 7, 5) gives 'end index (7) must not be greater than
         * size (5)'.
         */
        @JvmStatic
        fun formatIndexMessage(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Requires a non-null response to have no network, cache or prior response of its own;
         * null passes, and name prefixes each error message.
         */
        fun checkSupportResponse(name: String, response: Response?) {
            if (response != null) {
                require(response.networkResponse == null) { "$name.networkResponse != null" }
                require(response.cacheResponse == null) { "$name.cacheResponse != null" }
                require(response.priorResponse == null) { "$name.priorResponse != null" }
            }
        }

        /**
         * Joins with the platform separator without normalizing, so '/music/' and 'a.mp3' give
         * '/music//a.mp3'.
         */
        fun String.appendPath(child: String): String {
            return this + File.separator + child
        }

        fun adjustAlpha(color: Int, alpha: Int): Int {
            // Multiplies the existing alpha by alpha/255 in integer math. Example: color alpha 128
            // with alpha 128 gives 128*128/255 = 64.
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes, and negative values are not checked here.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Attaches a contextual action bar to the toolbar, view stub or view group with the given id.
         */
        fun attachCab(fragment: Fragment, toolbarId: Int, exec: AttachedCab.() -> Unit): AttachedCab =
            fragment.createCab(toolbarId, exec)

        // sRGB gamma companding of a linear channel value
        fun gammaCorrect(value: Float): Float {
            // At or below the threshold the linear segment applies; above it the value is raised
            // to the sRGB exponent 1/2.4, then scaled and offset. Example: 0.184 gives about
            // 0.466.
            if (value <= 0.0031308f) {
                return value * 12.92f
            }
            return value.toDouble().pow(0.4166666567325592).toFloat() * 1.055f - 0.055f
        }

        fun dpToPxInt(context: Context, dp: Float): Int {
            // Adding 0.5 before truncation rounds to nearest for non-negative values. Example: 10
            // dp at density 2.75 gives 27.5 + 0.5 = 28.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun Fragment.dpToPxFloat(dp: Float): Float {
            // The 0.5 offset stays in the float result: 10 dp at density 2 returns 20.5.
            return dp * resources.displayMetrics.density + 0.5f
        }
    }

}
