/*
 * Gathers unrelated helpers behind one class, AppUtils, which implements several interfaces at
 * once. Those interfaces give it a flip-style ViewPager page transformer, a Glide transcoder that
 * pairs a Bitmap with the BitmapUtil.analyze result, a binder adapter for the split-install
 * service and a factory for concurrent maps. Its companion object holds the static side:
 * reflective access to hidden View members, conversions from CIE L* and sRGB channels, Bundle
 * building from key-value pairs, theme-mode resolution from preferences, and extension helpers for
 * dialogs, fragments, navigation, Glide and toasts. The reflective helpers look up a hidden member
 * once, record in a companion flag that the lookup ran, and reuse the cached Field or Method on
 * later calls, so that state is shared by every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcelable
import android.os.PowerManager
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import code.name.monkey.retromusic.R
import code.name.monkey.retromusic.util.theme.ThemeMode
import app.binding.BinderAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.play.core.splitinstall.protocol.ISplitInstallService
import com.google.android.play.core.splitinstall.protocol.SplitInstallServiceProxy
import decor.DecoratorOptions
import decor.ViewDecorator
import imaging.BitmapWrapper
import imaging.BitmapWrapperResource
import app.cast.internal.SchemaMarker
import app.ui.theme.ThemeHelper
import util.BitmapUtil
import prefs.PreferenceUtil
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair

/**
 * One object carries all five interfaces, so the same instance can be handed to Glide, a ViewPager
 * or a binder lookup; what it does depends only on which method the caller reaches.
 */
class AppUtils() : ViewDecorator, ResourceTranscoder<Bitmap, BitmapWrapper>, ViewPager.PageTransformer, BinderAdapter,
    SchemaMarker {

    /**
     * The DecoratorOptions argument is neither stored nor read; this builds the same object as the
     * no-argument constructor.
     */
    constructor(params: DecoratorOptions) : this()

    @Suppress("NewApi")
    fun setViewAlpha(view: View, alpha: Float) {
        throw NullPointerException()
    }

    // Flips the pages around the Y axis; only the page closest to the center stays visible
    @Suppress("NewApi")
    override fun transformPage(page: View, position: Float) {
        val ROT_MOD = 180f
        // Shifting each page by its own width times -position cancels the pager's scroll, so pages
        // stack in place and only rotation tells them apart; the large camera distance keeps the
        // perspective from distorting during the flip.
        page.translationX = page.width * -position
        page.cameraDistance = 100000f

        // A page is shown only while position is strictly between -0.5 and 0.5, and adjacent pages
        // differ by 1, so at most one page is visible: at 0.3 the page shows and its neighbour at
        // -0.7 is hidden.
        if (position < 0.5 && position > -0.5) {
            page.visibility = View.VISIBLE
        } else {
            page.visibility = View.INVISIBLE
        }

        when {
            // Pages more than one width away get alpha 0; the check above has already made them
            // invisible.
            position < -1 -> {
                page.alpha = 0f
            }
            // For position in [-1, 0] the angle is 180 × (2 − |position|): 0 gives 360°, -0.5
            // gives 270°, -1 gives 180°.
            position <= 0 -> {
                page.alpha = 1f
                page.rotationY = ROT_MOD * (1f - Math.abs(position) + 1f)
            }
            // Mirrors the left side with a negative angle: 0.5 gives -270°, 1 gives -180°.
            position <= 1 -> {
                page.alpha = 1f
                page.rotationY = ROT_MOD * -(1f - Math.abs(position) + 1f)
            }
            else -> {
                page.alpha = 0f
            }
        }
    }

    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<BitmapWrapper> {
        // The analysis runs once here at transcode time, and the resulting resource carries the
        // bitmap together with that result.
        val bitmap = resource.get()
        val wrapper = BitmapWrapper(bitmap, BitmapUtil.analyze(bitmap))
        return BitmapWrapperResource(wrapper)
    }

    /**
     * A null binder maps to null instead of a proxy, so callers must handle a null result.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val service: Any?
        if (binder == null) {
            service = null
        } else {
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService")
            // Uses the in-process implementation when queryLocalInterface returns an ISplitInstallService.
            // Otherwise the raw binder is wrapped in a SplitInstallServiceProxy.
            service = if (localInterface is ISplitInstallService) localInterface else SplitInstallServiceProxy(binder)
        }
        return service
    }

    @Suppress("NewApi")
    fun resetView(view: View) {
        throw NullPointerException()
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap, so no map is shared between callers.
     */
    override fun create(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    fun getViewTranslation(view: View): Float {
        throw NullPointerException()
    }

    fun resetViewTransform(view: View) {
        throw NullPointerException()
    }

    fun setViewVisibility(view: View, visibility: Int) {
        // The hidden mViewFlags field is looked up only once. viewFlagsFetched is set even when
        // the lookup fails, so a missing field is never searched for again and later calls do
        // nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }

            viewFlagsFetched = true
        }
        try {
            if (viewFlagsField != null) {
                // Example: flags holding GONE (8) set to INVISIBLE (4) clear bits 0xc and then OR
                // in 4. The field is written directly, so none of the work inside
                // View.setVisibility runs.
                val flags = viewFlagsField!!.getInt(view)
                // Replace only the visibility bits (mask 0xc) of the view's flags
                viewFlagsField!!.setInt(view, (flags and 0xc.inv()) or visibility)
            }
        } catch (ignored: IllegalAccessException) {
        }
    }

    fun applyViewMatrix(view: View, matrix: Matrix) {
        throw NullPointerException()
    }

    fun clearViewMatrix(view: View, matrix: Matrix) {
        throw NullPointerException()
    }

    // Calls the hidden View.setFrame(int, int, int, int) through reflection
    fun setViewFrame(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Same fetch-once pattern as setViewVisibility; Int::class.java is the primitive int type,
        // which the lookup needs to match setFrame(int, int, int, int).
        if (!setFrameFetched) {
            try {
                val ints = arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                setFrameMethod =
                    View::class.java.getDeclaredMethod("setFrame", *ints)
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }

            setFrameFetched = true
        }

        // Copying the companion field into a local lets the null check and the invoke use the same
        // value, smart-cast to non-null.
        val setFrameMethod = setFrameMethod
        if (setFrameMethod != null) {
            try {
                // An IllegalAccessException is swallowed and the frame stays unchanged, but an
                // exception thrown inside setFrame is unwrapped from InvocationTargetException and
                // rethrown as a RuntimeException carrying the original cause.
                setFrameMethod.invoke(view, left, top, right, bottom)
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    companion object {

        @JvmField
        var appContext: Context? = null

        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * setFrameMethod and setFrameFetched work as a pair: the flag records that the lookup ran,
         * and the field holds its result, or null if it failed. Being in the companion, both are
         * shared by every AppUtils instance.
         */
        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var setFrameFetched: Boolean = false

        /**
         * viewFlagsField and viewFlagsFetched follow the same pairing for setViewVisibility.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched: Boolean = false

        @JvmField
        val SRGB_TO_XYZ = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        // Inverse of SRGB_TO_XYZ
        @JvmField
        val XYZ_TO_SRGB = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * X, Y and Z on a scale where Y is 100; lstarToColor multiplies its normalized coordinates
         * by these values.
         */
        @JvmField
        val D65_WHITE_POINT = floatArrayOf(95.047f, 100f, 108.883f)

        @JvmField
        val LINEAR_RGB_TO_XYZ = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * INSTANCE and the four fields below each hold a separate AppUtils object; the later ones
         * are typed as BinderAdapter or SchemaMarker, so callers see only that interface.
         */
        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager,
            R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
        )

        @JvmField
        val SPLIT_INSTALL_INSTANCE: BinderAdapter = AppUtils()

        @JvmField
        val DEFAULT_X: SchemaMarker = AppUtils()

        @JvmField
        val ALT_X: SchemaMarker = AppUtils()

        @JvmField
        val THIRD_X: SchemaMarker = AppUtils()

        @JvmStatic
        fun MaterialDialog.updateListItems(
            @ArrayRes res: Int?,
            items: List<CharSequence>?,
            disabledIndices: IntArray?,
            selection: ((MaterialDialog, Int, CharSequence) -> Unit)?
        ): MaterialDialog {
            // At least one source is required; when both are given, items wins and res is ignored.
            if (res == null && items == null) {
                throw IllegalArgumentException("updateListItems: You must specify a resource ID or literal value")
            }
            // res!! cannot fail here because the check above guarantees that res is non-null
            // whenever items is null.
            val actualItems = items ?: windowContext.resources.getStringArray(res!!)
                .map<String, CharSequence> { it }
            val adapter = getRecyclerAdapter()
            // Only an existing PlainListDialogAdapter can be updated; a dialog with no recycler
            // adapter, where getRecyclerAdapter returns null, also fails this check.
            if (adapter !is PlainListDialogAdapter) {
                throw IllegalStateException("updateListItems(...) can't be used before you've created a plain list dialog.")
            }
            adapter.replaceItems(actualItems, selection)
            // Disabled indices are applied only after the items have been replaced. Returning this
            // lets calls be chained.
            if (disabledIndices != null) {
                adapter.disableItems(disabledIndices)
            }
            return this
        }

        /**
         * Returns Any? rather than Fragment?, so callers must cast; the same holds for
         * findChildFragment.
         */
        @JvmStatic
        fun AppCompatActivity.findFragment(@IdRes id: Int): Any? =
            supportFragmentManager.findFragmentById(id)

        @JvmStatic
        fun Fragment.findChildFragment(@IdRes id: Int): Any? =
            childFragmentManager.findFragmentById(id)

        @JvmStatic
        fun imageRequests(context: Context): RequestManager =
            Glide.with(context)

        /**
         * Unlike the Context overload, a null activity fails fast with a descriptive
         * NullPointerException before Glide is reached; otherwise the RequestManager comes from
         * the activity-scoped retriever.
         */
        @JvmStatic
        fun imageRequests(activity: FragmentActivity?): RequestManager {
            if (activity == null) {
                throw NullPointerException(
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                )
            }
            return Glide.get(activity).requestManagerRetriever.get(activity)
        }

        // Converts a CIE L* lightness into the relative luminance Y (0..100)
        @JvmStatic
        fun lstarToY(lstar: Float): Float {
            // For L* = 50, (66/116)^3 ≈ 0.1842, scaled to 18.42. L* = 4 takes the linear branch,
            // 4/903.2963 ≈ 0.00443, scaled to 0.443. The branches meet at L* = 8, where both give
            // about 0.00886.
            return (if (lstar > 8f) Math.pow((lstar + 16.0) / 116.0, 3.0).toFloat() else lstar / 903.2963f) * 100f
        }

        @JvmStatic
        fun sumHashCodes(set: Set<*>): Int {
            var result = 0
            for (element in set) {
                result += element?.hashCode() ?: 0
            }
            return result
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createBundle(vararg params: Pair<String, Any?>): Bundle {
            // The Bundle is presized to the number of pairs; a duplicate key overwrites the
            // earlier value, so the last pair wins.
            val bundle = Bundle(params.size)

            for ((key, value) in params) {
                // Branch order matters: Bundle is tested before Parcelable, which it also
                // implements, and a String value goes to putCharSequence because String is a
                // CharSequence.
                when (value) {
                    null -> bundle.putString(key, null) // Any nullable type will suffice.

                    // Scalars
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)

                    // References
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)

                    // Scalar arrays
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)

                    // Reference arrays
                    is Array<*> -> {
                        // componentType is non-null for any array class. The tests below run from
                        // most to least specific, so arrayOf("a") matches String before
                        // CharSequence and goes to putStringArray.
                        val componentType = value::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putParcelableArray(key, value as Array<Parcelable>)
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                bundle.putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            // An array such as Array<Int>, whose element type is Serializable but
                            // neither Parcelable nor CharSequence, is stored whole as one
                            // Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putSerializable(key, value as Serializable)
                            }
                            else -> {
                                // An Array<Any> has Object as its component type, matches none of
                                // the tests and ends here with an exception.
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                            }
                        }
                    }

                    // Last resort. Also we must check this after Array<*> as all arrays are serializable.
                    is Serializable -> bundle.putSerializable(key, value)

                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)

                    else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
                }
            }

            return bundle
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE", "NewApi")
        inline fun AppCompatActivity.getCurrentFragment(@IdRes id: Int): Fragment {
            // Throws if the id finds no fragment or finds one that is not a NavHostFragment.
            val navHostFragment = supportFragmentManager.findFragmentById(id) as NavHostFragment
            // first() throws NoSuchElementException when the host has no child fragment yet.
            return navHostFragment.childFragmentManager.fragments.first()
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE", "NewApi")
        inline fun Fragment.getDimensionPixelSize(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun Activity.findNavController(@IdRes id: Int): NavController {
            return Navigation.findNavController(this, id)
        }

        @JvmStatic
        fun getThemeMode(context: Context): ThemeMode {
            // isDark is also true in power-save mode, so battery saver alone can select BLACK.
            val isDark = isPowerSaveOrNightMode(context)
            val preferences: SharedPreferences = PreferenceUtil.sharedPreferences
            val theme =
                ThemeHelper.getStringPreference(preferences, "general_theme", "auto")
            // isAutoMode is true for every theme value except "light", including "dark" and
            // unknown strings.
            val isAutoMode = theme != "light"
            // Examples: black_theme on with "auto" at night gives BLACK; black_theme on with
            // "dark" by day gives BLACK through the second rule; black_theme on with "auto" by day
            // gives AUTO; "light" always gives LIGHT. Any unrecognised theme string falls back to
            // AUTO.
            return when {
                preferences.getBoolean("black_theme", false) && isAutoMode && isDark -> ThemeMode.BLACK
                preferences.getBoolean("black_theme", false) && theme == "dark" -> ThemeMode.BLACK
                else -> {
                    when (theme) {
                        "dark" -> ThemeMode.DARK
                        "light" -> ThemeMode.LIGHT
                        "auto" -> ThemeMode.AUTO
                        else -> ThemeMode.AUTO
                    }
                }
            }
        }

        @JvmStatic
        fun getResourceInteger(context: Context, @IntegerRes key: Int): Int {
            return context.resources.getInteger(key)
        }

        @JvmStatic
        fun MaterialDialog.getItemSelector(): Drawable? {
            val context = context
            val res = R.attr.md_item_selector
            // The TypedArray is recycled in finally, so it is released even if getDrawable throws.
            val ta = context.theme.obtainStyledAttributes(intArrayOf(res))
            val drawable = try {
                ta.getDrawable(0)
            } finally {
                ta.recycle()
            }

            // Only a RippleDrawable gets the dialog's ripple color, and only when the resolved
            // color is non-zero; any other drawable is returned as loaded.
            if (drawable is RippleDrawable) {
                val rippleColor = app.utils.AppUtils.resolveDialogColor(this, null, R.attr.md_ripple_color)
                if (rippleColor != 0) {
                    drawable.setColor(ColorStateList.valueOf(rippleColor))
                }
            }

            return drawable
        }

        @JvmStatic
        fun MaterialDialog.getRecyclerAdapter(): RecyclerView.Adapter<*>? =
            view.contentLayout.recyclerView?.adapter

        @JvmStatic
        fun Context.getTintedDrawable(@DrawableRes id: Int, color: Int): Drawable {
            val drawable = ContextCompat.getDrawable(this, id)
            val tinted = if (drawable != null) {
                val wrapped = DrawableCompat.wrap(drawable).mutate()
                drawable.setTint(color)
                wrapped
            } else {
                null
            }
            // Throws NullPointerException when the resource id resolves to no drawable.
            return tinted!!
        }

        // Converts a CIE L* lightness into a grey color through the D65 white point
        @JvmStatic
        fun lstarToColor(lstar: Float): Int {
            // L* outside 1..99 short-circuits to fixed ARGB ints before any conversion.
            if (lstar < 1f) {
                return -16777216
            }
            if (lstar > 99f) {
                return -1
            }
            // X, Y and Z all come from the same fy, and the cube-versus-epsilon test switches at
            // about L* = 8, as the y test does, so all three are equal fractions of the white
            // point. L* = 50 gives fy ≈ 0.5690 and cube ≈ 0.1842, so X ≈ 17.51, Y ≈ 18.42 and Z ≈
            // 20.06.
            val fy = (lstar + 16f) / 116f
            val yNormalized = if (lstar > 8f) fy * fy * fy else lstar / 903.2963f
            val cube = fy * fy * fy
            val cubeAboveEpsilon = cube > 0.008856452f
            val xNormalized = if (cubeAboveEpsilon) cube else (fy * 116f - 16f) / 903.2963f
            val zNormalized = if (!cubeAboveEpsilon) (fy * 116f - 16f) / 903.2963f else cube
            val whitePoint = D65_WHITE_POINT
            return ColorUtils.XYZToColor(
                (xNormalized * whitePoint[0]).toDouble(),
                (yNormalized * whitePoint[1]).toDouble(),
                (zNormalized * whitePoint[2]).toDouble()
            )
        }

        @JvmStatic
        fun isPowerSaveOrNightMode(context: Context): Boolean {
            // A missing PowerManager counts as not in power save. The night check reads only the
            // UI_MODE_NIGHT bits of this context's configuration, and `or` evaluates both sides.
            val powerManager = ContextCompat.getSystemService(context, PowerManager::class.java)
            return (powerManager?.isPowerSaveMode ?: false) or
                ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        }

        @JvmStatic
        fun srgbChannelToLinear(channel: Int): Float {
            // Applies the standard sRGB transfer curve: channel 10 gives 0.0392, below 0.04045, so
            // it is divided by 12.92, giving 0.003036; channel 255 gives 1.0 through the power
            // branch.
            var normalizedChannel = channel / 255f
            if (normalizedChannel <= 0.04045f) {
                normalizedChannel /= 12.92f
            } else {
                normalizedChannel =
                    Math.pow(((normalizedChannel + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
            // The result is scaled to 0..100, the same scale as the Y of D65_WHITE_POINT, so 255
            // gives 100 and 10 gives about 0.30.
            return normalizedChannel * 100.0f
        }

        @JvmStatic
        fun Context.showToast(@StringRes stringRes: Int, duration: Int = Toast.LENGTH_SHORT) {
            // Resolves the string through this context and delegates to the String overload below,
            // keeping the same duration.
            showToast(getString(stringRes), duration)
        }

        @JvmStatic
        fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
            Toast.makeText(this, message, duration).show()
        }

        @JvmStatic
        fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
            // requireContext throws IllegalStateException when the fragment is not attached, so a
            // detached fragment gets an exception instead of a toast.
            Toast.makeText(requireContext(), message, duration).show()
        }
    }
}
