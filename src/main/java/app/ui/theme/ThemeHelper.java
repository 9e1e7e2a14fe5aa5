/*
 * Static helpers for colour theming. They read theme attributes with fallbacks, tint Material
 * widgets with the accent colour from ThemeStore, and pick light or dark contrast text with a
 * luma-based darkness test. The same class also carries other shared utilities: MaterialDialog
 * button access, Room coroutine dispatchers cached per database, artwork loading from MP3 tags or
 * folder images, navigation option building, Koin bean registration, a permission plus app-op
 * check, and prefixed logging. The instance methods serve CardViewDelegate. The delegate's
 * RoundedBackground keeps radius, shadow size and padding flags, and setRadius updates it before
 * updatePadding derives the shadow padding from those values. Apart from the Room dispatchers,
 * which live in each database's backing field map, the static methods keep no state of their own.
 */
package app.ui.theme;

import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;

import code.name.monkey.retromusic.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import holders.ContextHolder;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.Symbol;

import cards.CardBackgroundHandler;
import cards.CardViewDelegate;
import cards.CardViewDelegateImpl;
import cards.RoundedBackground;
import cards.ShadowPadding;

import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.TagException;
import org.jaudiotagger.tag.images.Artwork;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

import appops.AppOpsHelper;
import decor.DecoratorOptions;
import decor.ViewDecorator;
import navopts.NavigationOptions;
import navopts.NavigationOptionsDsl;
import prefs.PreferenceUtil;
import textcolor.TextColors;

import app.cast.internal.SchemaMarker;

/**
 * Static helpers that tint views with the accent colour and read theme colours, plus the card
 * background handling used through CardViewDelegate. Most tint helpers return at once when
 * PreferenceUtil reports accent tinting as disabled.
 */
public class ThemeHelper implements ViewDecorator, ContextHolder, CardBackgroundHandler, SchemaMarker {
    public static ThemeStore themeStore;
    /**
     * openArtworkStream searches these names in this order and stops at the first existing file,
     * so a .jpg wins over a .png of the same base name.
     */
    public static final String[] COVER_ART_NAMES = {"cover.jpg", "album.jpg", "folder.jpg", "cover.png", "album.png", "folder.png"};
    public static final Symbol STATE_NONE = new Symbol("NONE");
    public static final Symbol STATE_PENDING = new Symbol("PENDING");
    /**
     * Attribute arrays in styleable form: after obtainStyledAttributes with one of them, the
     * position of an attribute here is the index to pass to the TypedArray getters. Reordering
     * entries shifts those indexes.
     */
    public static final int[] NAV_ACTION_ATTRS = {android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] NAV_ARGUMENT_ATTRS = {android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] NAV_DEEP_LINK_ATTRS = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] NAV_INCLUDE_ATTRS = {R.attr.startDestination};
    public static final int[] NAV_DESTINATION_ATTRS = {android.R.attr.label, android.R.attr.id, R.attr.route};
    public static final int[] PAGE_INDICATOR_ATTRS = {R.attr.animationDuration, R.attr.currentPageIndicatorColor, R.attr.dotDiameter, R.attr.dotGap, R.attr.pageIndicatorColor};
    public static final int[] PARALLAX_ATTRS = {R.attr.layout_parallaxFactor};
    public static final int[] SNOWFLAKE_ATTRS = {R.attr.snowflakeAlphaMax, R.attr.snowflakeAlphaMin, R.attr.snowflakeAngleMax, R.attr.snowflakeImage, R.attr.snowflakeSizeMax, R.attr.snowflakeSizeMin, R.attr.snowflakeSpeedMax, R.attr.snowflakeSpeedMin, R.attr.snowflakesAlreadyFalling, R.attr.snowflakesFadingEnabled, R.attr.snowflakesNum};
    /**
     * ThemeHelper has no instance fields, so these four shared instances behave identically and
     * differ only in identity.
     */
    public static final SchemaMarker defaultHelper = new ThemeHelper();
    public static final SchemaMarker secondaryHelper = new ThemeHelper();
    public static final SchemaMarker tertiaryHelper = new ThemeHelper();
    public static final SchemaMarker quaternaryHelper = new ThemeHelper();

    /**
     * The options argument is not stored; the result is the same stateless object the no-argument
     * constructor builds.
     */
    public ThemeHelper(DecoratorOptions options) {
    }

    /**
     * Mixes the accent into the theme surface colour. Darkness is one minus the luma (0.299 R +
     * 0.587 G + 0.114 B) over 255. A light surface takes a 0.9 blend ratio and a dark one 0.92,
     * giving ratio parts surface and the rest accent.
     */
    public static final int getBlendedSurfaceColor(Context context) {
        int accentColor = getAccentColor(context);
        // Example: a white surface has luma 255 and darkness 0, which is below 0.4, so blendARGB
        // uses 0.9 (90% surface, 10% accent). A black surface has darkness 1 and gets 0.92.
        int surfaceColor = getSurfaceColor(context);
        // a darkness below 0.4 means the surface is light
        return ColorUtils.blendARGB(accentColor, surfaceColor, 1 - (Color.blue(surfaceColor) * 0.114d + (Color.green(surfaceColor) * 0.587d + Color.red(surfaceColor) * 0.299d)) / 255 < 0.4d ? 0.9f : 0.92f);
    }

    /**
     * Mask 2 forces the fallback to 0, so an unset footer attribute gives fully transparent 0
     * rather than a colour.
     */
    public static final int getFooterColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return getThemeColorOrDefault(context, R.attr.defaultFooterColor, 0, 2);
    }

    /**
     * Every log helper routes its tag through buildLogTag, so all entries share one prefix.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(buildLogTag(tag), message, throwable);
    }

    /**
     * Same accent-into-surface blend as getBlendedSurfaceColor, except a dark surface uses 0.95
     * instead of 0.92, keeping the button closer to the surface. The background and ripple get the
     * blend, the text contrasts with it, and the icon keeps the full accent.
     */
    public static final void applyAccentButtonStyle(MaterialButton materialButton) {
        Intrinsics.checkNotNullParameter(materialButton, "<this>");
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = materialButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = getAccentColor(context);
        int surfaceColor = getSurfaceColor(context);
        int buttonColor = ColorUtils.blendARGB(accentColor, surfaceColor, 1 - (Color.blue(surfaceColor) * 0.114d + (Color.green(surfaceColor) * 0.587d + Color.red(surfaceColor) * 0.299d)) / 255 < 0.4d ? 0.9f : 0.95f);
        materialButton.setRippleColor(ColorStateList.valueOf(buttonColor));
        materialButton.setBackgroundColor(buttonColor);
        // The darkness test runs again on the blended button colour, not the surface, so
        // primaryTextColor is told whether the button itself is light.
        materialButton.setTextColor(TextColors.primaryTextColor(context, 1 - (Color.blue(buttonColor) * 0.114d + (Color.green(buttonColor) * 0.587d + Color.red(buttonColor) * 0.299d)) / 255 < 0.4d));
        materialButton.setIconTint(ColorStateList.valueOf(getAccentColor(context)));
    }

    /**
     * Returns embedded ID3v2 artwork first, then the first cover file in the audio file's folder,
     * or null when neither exists. The caller owns and must close the returned stream.
     */
    public static InputStream openArtworkStream(String path) throws FileNotFoundException {
        // Any tag read failure, including a file that is not an MP3 at all, is swallowed here so
        // the folder search still runs.
        try {
            MP3File mp3File = new MP3File(path);
            if (mp3File.hasID3v2Tag()) {
                Artwork firstArtwork = mp3File.getTag().getFirstArtwork();
                if (firstArtwork != null) {
                    return new ByteArrayInputStream(firstArtwork.getBinaryData());
                }
            }
        } catch (ReadOnlyFileException | InvalidAudioFrameException | TagException | IOException | CannotReadException ignored) {
        }
        // fall back to a cover image next to the audio file
        File parentFile = new File(path).getParentFile();
        // If the path has no parent directory, parentFile is null and File treats each cover name
        // as a path relative to the working directory.
        for (String coverName : COVER_ART_NAMES) {
            File file = new File(parentFile, coverName);
            if (file.exists()) {
                // The FileNotFoundException declared by this method can only come from here, for
                // example if the file is removed between exists and open.
                return new FileInputStream(file);
            }
        }
        return null;
    }

    /**
     * Returns the button at which.getIndex() in the dialog's action button array. It throws
     * IllegalStateException when the dialog view has no buttons layout or the layout has no button
     * array.
     */
    public static final DialogActionButton getActionButton(MaterialDialog materialDialog, WhichButton which) {
        DialogActionButtonLayout buttonsLayout;
        DialogActionButton[] actionButtons;
        Intrinsics.checkParameterIsNotNull(which, "which");
        DialogActionButton dialogActionButton = null;
        if ((buttonsLayout = materialDialog.getView().getButtonsLayout()) != null && (actionButtons = buttonsLayout.getActionButtons()) != null) {
            dialogActionButton = actionButtons[which.getIndex()];
        }
        if (dialogActionButton != null) {
            return dialogActionButton;
        }
        throw new IllegalStateException("The dialog does not have an attached buttons layout.");
    }

    /**
     * Wraps the database's query executor in a coroutine dispatcher on first use and stores it
     * under a key in the backing field map. Later calls on the same database return that same
     * dispatcher.
     */
    public static final CoroutineDispatcher getQueryDispatcher(RoomDatabase roomDatabase) {
        Map<String, Object> map = roomDatabase.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object dispatcher = map.get("QueryDispatcher");
        if (dispatcher == null) {
            Executor executor = roomDatabase.getQueryExecutor();
            Intrinsics.checkNotNullExpressionValue(executor, "queryExecutor");
            dispatcher = ExecutorsKt.from(executor);
            map.put("QueryDispatcher", dispatcher);
        }
        return (CoroutineDispatcher) dispatcher;
    }

    /**
     * SharedPreferences already returns defaultValue for an absent key, so the null check only
     * changes the result when getString yields null. null reaches the caller only if defaultValue
     * is null too.
     */
    public static final String getStringPreference(SharedPreferences sharedPreferences, String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        String string = sharedPreferences.getString(key, defaultValue);
        return string == null ? defaultValue : string;
    }

    /**
     * Example: tag "Upload" becomes "TransportRuntime.Upload".
     */
    public static String buildLogTag(String tag) {
        return "TransportRuntime." + tag;
    }

    /**
     * Uses its own map key and the transaction executor, so a database holds separate query and
     * transaction dispatchers side by side.
     */
    public static final CoroutineDispatcher getTransactionDispatcher(RoomDatabase roomDatabase) {
        Map<String, Object> map = roomDatabase.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object dispatcher = map.get("TransactionDispatcher");
        if (dispatcher == null) {
            Executor executor = roomDatabase.getTransactionExecutor();
            Intrinsics.checkNotNullExpressionValue(executor, "transactionExecutor");
            dispatcher = ExecutorsKt.from(executor);
            map.put("TransactionDispatcher", dispatcher);
        }
        return (CoroutineDispatcher) dispatcher;
    }

    /**
     * True only when the buttons layout exists and reports at least one visible button. Unlike
     * hasVisibleButtons, a checkbox prompt is not counted.
     */
    public static final boolean hasActionButtons(MaterialDialog materialDialog) {
        DialogActionButtonLayout buttonsLayout;
        DialogActionButton[] visibleButtons;
        Intrinsics.checkParameterIsNotNull(materialDialog, "$this$hasActionButtons");
        if ((buttonsLayout = materialDialog.getView().getButtonsLayout()) != null && (visibleButtons = buttonsLayout.getVisibleButtons()) != null) {
            return visibleButtons.length != 0;
        }
        return false;
    }

    public static void logInfo(String tag, String message) {
        Log.i(buildLogTag(tag), message);
    }

    /**
     * attachToRoot is false, so root only supplies layout parameters and the caller must add the
     * returned view itself. The result is typed Object, so callers cast it.
     */
    public static final Object inflateLayout(ViewGroup viewGroup, int layoutRes, ViewGroup root) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$inflate");
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, root, false);
    }

    /**
     * Reads the layout direction from the resources' configuration, not the view's own resolved
     * direction, so a view with an explicit direction override is not reflected.
     */
    public static final boolean isRtl(View view) {
        Resources resources = view.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkExpressionValueIsNotNull(configuration, "resources.configuration");
        return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A Button also needs non-blank text to count as visible.
     */
    public static final boolean isVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$isVisible");
        // Buttons get a stricter test. Example: a VISIBLE button with text "  " trims to empty,
        // counts as blank, and is reported as not visible.
        if (view instanceof Button) {
            Button button = (Button) view;
            if (button.getVisibility() != View.VISIBLE) {
                return false;
            }
            CharSequence text = button.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "this.text");
            if (StringsKt.isBlank(StringsKt.trim(text))) {
                return false;
            }
        } else if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * Runs the caller's builder block on a fresh DSL object, then copies its fields into the DSL's
     * builder. restoreState is forced to false and pop-up-to is never inclusive, whatever the
     * block set.
     */
    public static final NavigationOptions buildOptions(Function1 optionsBuilder) {
        Intrinsics.checkNotNullParameter(optionsBuilder, "optionsBuilder");
        NavigationOptionsDsl dsl = new NavigationOptionsDsl();
        optionsBuilder.invoke(dsl);
        NavigationOptions.Builder builder = dsl.builder;
        builder.singleTop = dsl.launchSingleTop;
        builder.restoreState = false;
        String route = dsl.popUpToRoute;
        // A popUpTo route takes precedence over an id: the id is reset to -1 so only the route is
        // used.
        if (route != null) {
            boolean saveState = dsl.saveState;
            builder.popUpToRoute = route;
            builder.popUpToId = -1;
            builder.popUpToInclusive = false;
            builder.popUpToSaveState = saveState;
        } else {
            builder.setPopUpTo(dsl.popUpToId, false, dsl.saveState);
        }
        return builder.build();
    }

    /**
     * A literal wins even when a resource id is also given. When both are null the method throws
     * IllegalStateException.
     */
    public static final int resolveColor(Context context, Integer literal, Integer colorRes) {
        if (literal != null) {
            return literal.intValue();
        }
        if (colorRes != null) {
            return ContextCompat.getColor(context, colorRes.intValue());
        }
        throw new IllegalStateException("You must provide either a literal or resource value.");
    }

    /**
     * fallback is returned when the attribute is unset. If reading it as a colour throws, for
     * example when it resolves to a non-colour, opaque black is returned instead.
     */
    public static final int getThemeColor(Context context, int attr, int fallback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A one-element attribute array, so the value is read back at index 0.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl…ributes(intArrayOf(attr))");
        try {
            return obtainStyledAttributes.getColor(0, fallback);
        } catch (Exception ignored) {
            return Color.BLACK;
        } finally {
            // Runs after either return path, so the TypedArray is recycled whether the colour read
            // succeeded or threw.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Same lookup as getThemeColor but through the fragment's context. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    public static final int getFragmentThemeColor(Fragment fragment, int attr, int fallback) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        TypedArray obtainStyledAttributes = requireContext.getTheme().obtainStyledAttributes(new int[]{attr});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl…ributes(intArrayOf(attr))");
        try {
            return obtainStyledAttributes.getColor(0, fallback);
        } catch (Exception ignored) {
            return Color.BLACK;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    // bit 2 of the mask selects 0 as the fallback colour
    public static int getThemeColorOrDefault(Context context, int attr, int fallback, int defaultsMask) {
        // Example: mask 2 with fallback 5 yields 0, while mask 0 keeps 5. Every caller shown
        // passes mask 2 with fallback 0, so the effective fallback is 0 either way.
        if ((defaultsMask & 2) != 0) {
            fallback = 0;
        }
        return getThemeColor(context, attr, fallback);
    }

    /**
     * Fragment counterpart of getThemeColorOrDefault with the same mask rule.
     */
    public static int getFragmentThemeColorOrDefault(Fragment fragment, int attr, int fallback, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            fallback = 0;
        }
        return getFragmentThemeColor(fragment, attr, fallback);
    }

    /**
     * Inherits getActionButton's IllegalStateException when the dialog has no buttons layout.
     */
    public static final void setActionButtonEnabled(MaterialDialog materialDialog, WhichButton whichButton, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(materialDialog, "$this$setActionButtonEnabled");
        Intrinsics.checkParameterIsNotNull(whichButton, "which");
        getActionButton(materialDialog, whichButton).setEnabled(enabled);
    }

    /**
     * With tintBackground true, only the background tint and hint colour change; the box stroke
     * and hint animation are left alone. With false, this matches tintTextInput.
     */
    public static final void setTextInputAccent(TextInputLayout textInputLayout, boolean tintBackground) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = textInputLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = ThemeStore.accentColor(context);
        ColorStateList accentList = ColorStateList.valueOf(accentColor);
        Intrinsics.checkNotNullExpressionValue(accentList, "valueOf(accentColor)");
        if (tintBackground) {
            textInputLayout.setBackgroundTintList(accentList);
            textInputLayout.setDefaultHintTextColor(accentList);
            return;
        }
        textInputLayout.setBoxStrokeColor(accentColor);
        textInputLayout.setDefaultHintTextColor(accentList);
        textInputLayout.setHintAnimationEnabled(true);
    }

    /**
     * A null layout counts as no buttons. The checkbox prompt counts when isVisible accepts it,
     * and since CheckBox is a Button, its text must be non-blank.
     */
    public static final boolean hasVisibleButtons(DialogActionButtonLayout dialogActionButtonLayout) {
        if (dialogActionButtonLayout == null) {
            return false;
        }
        return dialogActionButtonLayout.getVisibleButtons().length != 0 || isVisible(dialogActionButtonLayout.getCheckBoxPrompt());
    }

    /**
     * Opaque white is used when colorSurface is not defined by the theme.
     */
    public static final int getSurfaceColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return getThemeColor(context, R.attr.colorSurface, Color.WHITE);
    }

    /**
     * A null initial value is kept: the flow reads back null.
     */
    public static final MutableStateFlow createStateFlow(Object initialValue) {
        return StateFlowKt.MutableStateFlow(initialValue);
    }

    /**
     * Fragment version of getSurfaceColor with the same opaque white fallback.
     */
    public static final int getFragmentSurfaceColor(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return getFragmentThemeColor(fragment, R.attr.colorSurface, Color.WHITE);
    }

    /**
     * The thumb and active track get the solid accent, and the inactive track a translucent copy
     * of it.
     */
    public static final void tintSlider(Slider slider) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = slider.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = getAccentColor(context);
        ColorStateList thumbTint = ColorStateList.valueOf(accentColor);
        Intrinsics.checkNotNullExpressionValue(thumbTint, "<get-colorStateList>");
        slider.setThumbTintList(thumbTint);
        ColorStateList activeTrackTint = ColorStateList.valueOf(accentColor);
        Intrinsics.checkNotNullExpressionValue(activeTrackTint, "<get-colorStateList>");
        slider.setTrackActiveTintList(activeTrackTint);
        // inactive track uses the accent at 10% alpha
        int alpha = Math.min(255, Math.max(0, (int) (0.1f * 255)));
        // alpha is (int)(0.1 × 255) = 25, which the clamp leaves as is. It is shifted into the top
        // byte while the RGB bits are kept, so accent 0xFF2196F3 becomes 0x192196F3.
        ColorStateList inactiveTrackTint = ColorStateList.valueOf(((alpha << 24) & (-16777216)) + (accentColor & 16777215));
        Intrinsics.checkNotNullExpressionValue(inactiveTrackTint, "<get-colorStateList>");
        slider.setTrackInactiveTintList(inactiveTrackTint);
    }

    /**
     * Mask 2 makes an unset textColorPrimary come back as 0.
     */
    public static final int getPrimaryTextColor(Fragment fragment) {
        return getFragmentThemeColorOrDefault(fragment, android.R.attr.textColorPrimary, 0, 2);
    }

    public static final int getAccentColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ThemeStore.accentColor(context);
    }

    /**
     * Mask 2 makes an unset textColorSecondary come back as 0.
     */
    public static final int getSecondaryTextColor(Fragment fragment) {
        return getFragmentThemeColorOrDefault(fragment, android.R.attr.textColorSecondary, 0, 2);
    }

    /**
     * Needs an attached fragment, because requireContext throws otherwise.
     */
    public static final int getFragmentAccentColor(Fragment fragment) {
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return ThemeStore.accentColor(requireContext);
    }

    /**
     * Filled style: applyButtonColor gives the accent background and picks contrasting text and
     * icon colours.
     */
    public static final void tintButton(MaterialButton materialButton) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = materialButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        applyButtonColor(materialButton, ThemeStore.accentColor(context));
    }

    /**
     * Text and icon share one contrast colour, chosen by whether the accent itself is light.
     */
    public static final void tintExtendedFab(ExtendedFloatingActionButton extendedFloatingActionButton) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = extendedFloatingActionButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = ThemeStore.accentColor(context);
        // Example: pure yellow (255, 255, 0) has luma 225.9 and darkness about 0.11, below 0.4, so
        // it counts as light and primaryTextColor is told so.
        int textColor = TextColors.primaryTextColor(context, 1 - (Color.blue(accentColor) * 0.114d + (Color.green(accentColor) * 0.587d + Color.red(accentColor) * 0.299d)) / 255 < 0.4d);
        ColorStateList backgroundList = ColorStateList.valueOf(accentColor);
        Intrinsics.checkNotNullExpressionValue(backgroundList, "valueOf(color)");
        ColorStateList textList = ColorStateList.valueOf(textColor);
        Intrinsics.checkNotNullExpressionValue(textList, "valueOf(textColor)");
        extendedFloatingActionButton.setBackgroundTintList(backgroundList);
        extendedFloatingActionButton.setTextColor(textList);
        extendedFloatingActionButton.setIconTint(textList);
    }

    /**
     * Background gets the accent, and the icon image gets the contrast colour from the same
     * darkness test.
     */
    public static final void tintFab(FloatingActionButton floatingActionButton) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = floatingActionButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = ThemeStore.accentColor(context);
        int iconColor = TextColors.primaryTextColor(context, 1 - (Color.blue(accentColor) * 0.114d + (Color.green(accentColor) * 0.587d + Color.red(accentColor) * 0.299d)) / 255 < 0.4d);
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        floatingActionButton.setImageTintList(ColorStateList.valueOf(iconColor));
    }

    /**
     * Stroke and hint follow the accent; the hint animation is switched on so the floating hint
     * shows the new colour.
     */
    public static final void tintTextInput(TextInputLayout textInputLayout) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = textInputLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = ThemeStore.accentColor(context);
        ColorStateList accentList = ColorStateList.valueOf(accentColor);
        Intrinsics.checkNotNullExpressionValue(accentList, "valueOf(accentColor)");
        textInputLayout.setBoxStrokeColor(accentColor);
        textInputLayout.setDefaultHintTextColor(accentList);
        textInputLayout.setHintAnimationEnabled(true);
    }

    /**
     * Outline style: icon, stroke, text and ripple all take the accent while the background is
     * left untouched. applyButtonTint does the same with any colour and no preference check.
     */
    public static final void tintMaterialButton(MaterialButton materialButton) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = materialButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int accentColor = ThemeStore.accentColor(context);
        ColorStateList accentList = ColorStateList.valueOf(accentColor);
        Intrinsics.checkNotNullExpressionValue(accentList, "valueOf(color)");
        materialButton.setIconTint(accentList);
        materialButton.setStrokeColor(accentList);
        materialButton.setTextColor(accentList);
        materialButton.setRippleColor(accentList);
    }

    /**
     * Only the text colour changes; background and tint lists are left as they are.
     */
    public static final void tintButtonText(Button button) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = button.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        button.setTextColor(getAccentColor(context));
    }

    /**
     * Tints the check mark drawable through the button tint list.
     */
    public static final void tintCheckBox(CheckBox checkBox) {
        if (PreferenceUtil.INSTANCE.isAccentTintDisabled()) {
            return;
        }
        Context context = checkBox.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        checkBox.setButtonTintList(ColorStateList.valueOf(ThemeStore.accentColor(context)));
    }

    /**
     * No preference check here. The same colour goes to the thumb, progress and progress
     * background.
     */
    public static final void tintSeekBar(SeekBar seekBar, int color) {
        seekBar.setThumbTintList(ColorStateList.valueOf(color));
        seekBar.setProgressTintList(ColorStateList.valueOf(color));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * No preference check, so the colour applies even when accent tinting is off. Text and icon
     * contrast colours come from the luma darkness test on color.
     */
    public static final void applyButtonColor(MaterialButton materialButton, int color) {
        ColorStateList backgroundList = ColorStateList.valueOf(color);
        Intrinsics.checkNotNullExpressionValue(backgroundList, "valueOf(color)");
        Context context = materialButton.getContext();
        ColorStateList textList = ColorStateList.valueOf(TextColors.primaryTextColor(context, 1 - (Color.blue(color) * 0.114d + (Color.green(color) * 0.587d + Color.red(color) * 0.299d)) / 255 < 0.4d));
        Intrinsics.checkNotNullExpressionValue(textList, "valueOf(\n        Materia…ht(color)\n        )\n    )");
        materialButton.setBackgroundTintList(backgroundList);
        materialButton.setTextColor(textList);
        materialButton.setIconTint(textList);
    }

    /**
     * Outline counterpart of applyButtonColor for an arbitrary colour: background untouched, no
     * preference check.
     */
    public static final void applyButtonTint(MaterialButton materialButton, int color) {
        ColorStateList colorList = ColorStateList.valueOf(color);
        Intrinsics.checkNotNullExpressionValue(colorList, "valueOf(color)");
        materialButton.setIconTint(colorList);
        materialButton.setStrokeColor(colorList);
        materialButton.setTextColor(colorList);
        materialButton.setRippleColor(colorList);
    }

    /**
     * Adds type to the bean definition's secondary types, then registers the same instance factory
     * in the module under the index key built for type with the definition's qualifiers. The final
     * true allows replacing an existing mapping. The same pair is returned for chaining.
     */
    public static final Pair registerBeanDefinition(Pair pair, KClass type) {
        BeanDefinition beanDefinition = ((InstanceFactory) pair.getSecond()).getBeanDefinition();
        List updatedTypes = CollectionsKt.plus(beanDefinition.getSecondaryTypes(), type);
        Objects.requireNonNull(beanDefinition);
        beanDefinition.setSecondaryTypes(updatedTypes);
        BeanDefinition beanDefinition2 = ((InstanceFactory) pair.getSecond()).getBeanDefinition();
        String key = BeanDefinitionKt.indexKey(type, beanDefinition2.getQualifier(), beanDefinition2.getScopeQualifier());
        ((Module) pair.getFirst()).saveMapping(key, (InstanceFactory) pair.getSecond(), true);
        return pair;
    }

    /**
     * Returns 0 when granted, -1 when the permission check or package lookup fails, and -2 when
     * the permission is held but its app op is not allowed.
     */
    public static int checkPermissionCompat(Context context, String permission) {
        int mode;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        if (checkPermission == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        // Before API 23 no op is looked up, so a held permission counts as granted.
        int sdkInt = Build.VERSION.SDK_INT;
        String op = sdkInt >= Build.VERSION_CODES.M ? AppOpsHelper.Api23.permissionToOp(permission) : null;
        // A permission with no matching app op is decided by the permission check alone.
        if (op == null) {
            return 0;
        }
        // Without a package name from the context, the first package owned by this uid is used; no
        // such package means denial.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return -1;
            }
        }
        int myUid2 = Process.myUid();
        String packageName2 = context.getPackageName();
        // On API 29 and above the caller's uid is checked first, and only an allowed result goes
        // on to check this process's uid with the context's op package name. Older versions note
        // the op through a proxy call instead.
        if (myUid2 == myUid && Intrinsics.areEqual(packageName2, packageName)) {
            if (sdkInt >= Build.VERSION_CODES.Q) {
                AppOpsManager manager = AppOpsHelper.Api29.appOpsManager(context);
                int callingMode = AppOpsHelper.Api29.checkOp(manager, op, Binder.getCallingUid(), packageName);
                mode = callingMode != AppOpsManager.MODE_ALLOWED ? callingMode : AppOpsHelper.Api29.checkOp(manager, op, myUid, AppOpsHelper.Api29.opPackageName(context));
            } else {
                mode = AppOpsHelper.noteProxyOp(context, op, packageName);
            }
        } else {
            mode = AppOpsHelper.noteProxyOp(context, op, packageName);
        }
        // Any mode other than allowed, including a default mode, is reported as -2.
        return mode != AppOpsManager.MODE_ALLOWED ? -2 : 0;
    }

    /**
     * The min comparison runs first, so inverted bounds return min. Example: clampFloat(5, 10, 3)
     * gives 10.
     */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Same order as clampFloat: clampInt(5, 10, 3) gives 10, and clampInt(7, 0, 3) gives 3.
     */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Mask 2 gives 0 when colorControlNormal is unset.
     */
    public static final int getNormalControlColor(Context context) {
        return getThemeColorOrDefault(context, android.R.attr.colorControlNormal, 0, 2);
    }

    public static final int getFragmentNormalControlColor(Fragment fragment) {
        return getFragmentThemeColorOrDefault(fragment, android.R.attr.colorControlNormal, 0, 2);
    }

    /**
     * The message is formatted before Log.d is called, even if debug output is filtered. A format
     * that does not match arg throws IllegalFormatException.
     */
    public static void logDebug(String tag, String format, Object arg) {
        Log.d(buildLogTag(tag), String.format(format, arg));
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        Log.d(buildLogTag(tag), String.format(format, args));
    }

    /**
     * Assumes the delegate is a CardViewDelegateImpl whose cardBackground is a RoundedBackground;
     * any other type throws ClassCastException.
     */
    public RoundedBackground getCardBackground(CardViewDelegate delegate) {
        return (RoundedBackground) ((CardViewDelegateImpl) delegate).cardBackground;
    }

    public float getRadius(CardViewDelegate delegate) {
        return getCardBackground(delegate).radius;
    }

    public float getShadowSize(CardViewDelegate delegate) {
        return getCardBackground(delegate).shadowSize;
    }

    /**
     * The background is updated and invalidated only when radius, compat padding or corner-overlap
     * prevention changed. Padding is recomputed on every call, so a toggled compat padding is
     * still applied.
     */
    public void setRadius(CardViewDelegate delegate, float radius) {
        RoundedBackground cardBackground = getCardBackground(delegate);
        CardViewDelegateImpl cardViewDelegateImpl = (CardViewDelegateImpl) delegate;
        boolean useCompatPadding = cardViewDelegateImpl.owner.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewDelegateImpl.preventsCornerOverlap();
        if (radius != cardBackground.radius || cardBackground.useCompatPadding != useCompatPadding || cardBackground.preventCornerOverlap != preventCornerOverlap) {
            cardBackground.radius = radius;
            cardBackground.useCompatPadding = useCompatPadding;
            cardBackground.preventCornerOverlap = preventCornerOverlap;
            // The bounds update runs before invalidateSelf, so the redraw it requests sees the new
            // radius and flags.
            cardBackground.updateBounds(null);
            cardBackground.invalidateSelf();
        }
        updatePadding(delegate);
    }

    @Override
    public void a(View view) {
    }

    @Override
    public void c(View view) {
    }

    /**
     * Padding is zero on all sides without compat padding. Otherwise both ShadowPadding values
     * round up to whole pixels, with the horizontal value used left and right and the vertical
     * value top and bottom.
     */
    public void updatePadding(CardViewDelegate delegate) {
        CardViewDelegateImpl cardViewDelegateImpl = (CardViewDelegateImpl) delegate;
        if (!cardViewDelegateImpl.owner.getUseCompatPadding()) {
            cardViewDelegateImpl.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float radius = getCardBackground(delegate).radius;
        float shadowSize = getCardBackground(delegate).shadowSize;
        // Example: a horizontal padding of 3.2 becomes 4, so the shadow is never clipped by a
        // fraction of a pixel.
        int horizontal = (int) Math.ceil(ShadowPadding.horizontal(radius, shadowSize, cardViewDelegateImpl.preventsCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowPadding.vertical(radius, shadowSize, cardViewDelegateImpl.preventsCornerOverlap()));
        cardViewDelegateImpl.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Each call returns a new, empty, mutable list, so callers never share one.
     */
    @Override
    public Object create() {
        return new ArrayList<>();
    }

    public ThemeHelper() {
    }
}
