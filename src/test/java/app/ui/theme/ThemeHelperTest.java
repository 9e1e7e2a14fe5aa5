/*
 * Robolectric tests for ThemeHelper, a collection of static helpers plus instance card-padding
 * methods, run against a set-up MainActivity. They cover accent tinting and its off switch, theme
 * colour lookups with fallbacks, and artwork lookup from embedded tags, then from cover files
 * beside a song. They also cover dialog action buttons, per-database Room dispatchers, and
 * preference, logging, navigation-option, flow and clamp helpers. The rest cover Koin
 * secondary-type binding, permission checks that include the app op, card shadow padding and the
 * shared ProviderRegistry.
 */
package app.ui.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Process;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.room.Room;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.id3.ID3v24Tag;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cards.CardViewDelegateImpl;
import cards.RoundedBackground;
import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;
import navopts.NavigationOptions;
import navopts.NavigationOptionsDsl;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A fresh activity is built and taken through setup for each test, giving a themed context.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void tintsWidgetsWithAccentUnlessTintingIsOff() {
        int accent = ThemeStore.accentColor(activity);
        // The accent must be opaque.
        assertEquals(0xFF, accent >>> 24);
        MaterialButton button = new MaterialButton(activity);
        ThemeHelper.tintButton(button);
        assertEquals(ColorStateList.valueOf(accent), button.getBackgroundTintList());
        // the theme's accent (#03DAC6) has a darkness above 0.4: light text
        assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
        Slider slider = new Slider(activity);
        ThemeHelper.tintSlider(slider);
        // The inactive track keeps the accent's RGB with alpha 0x19.
        assertEquals(0x19000000 | (accent & 0xFFFFFF), slider.getTrackInactiveTintList().getDefaultColor());

        // With accent_tint_disabled set, tintButton leaves the tint list in place, so the same
        // object remains.
        PreferenceUtil.INSTANCE.getSharedPreferences().edit().putBoolean("accent_tint_disabled", true).commit();
        MaterialButton untouched = new MaterialButton(activity);
        ColorStateList before = untouched.getBackgroundTintList();
        ThemeHelper.tintButton(untouched);
        assertSame(before, untouched.getBackgroundTintList());
    }

    @Test
    public void readsThemeColorsWithFallbacks() {
        // defaultFooterColor does not resolve in this theme, so the given fallback comes back, and
        // getFooterColor's own fallback is 0.
        assertEquals(0x12345678, ThemeHelper.getThemeColor(activity, R.attr.defaultFooterColor, 0x12345678));
        assertEquals(0, ThemeHelper.getFooterColor(activity));
        // An attribute that does resolve, here a dimension, does not use the fallback 7; the
        // result is opaque black.
        assertEquals(0xFF000000, ThemeHelper.getThemeColor(activity, android.R.attr.actionBarSize, 7));
        assertEquals(0xFFFFFFFF, ThemeHelper.getSurfaceColor(activity));
        int accent = ThemeHelper.getAccentColor(activity);
        // The blended surface is the accent moved 90% of the way to white.
        assertEquals(ColorUtils.blendARGB(accent, 0xFFFFFFFF, 0.9f), ThemeHelper.getBlendedSurfaceColor(activity));
        // An explicit colour wins over the resource, a null colour reads the resource, and both
        // null throws.
        assertEquals(5, ThemeHelper.resolveColor(activity, 5, R.color.primary_text_default_material_dark));
        assertEquals(0xFFFFFFFF, ThemeHelper.resolveColor(activity, null, R.color.primary_text_default_material_dark));
        assertThrows(IllegalStateException.class, () -> ThemeHelper.resolveColor(activity, null, null));
    }

    @Test
    public void opensEmbeddedArtworkThenCoverFilesBesideTheSong() throws Exception {
        byte[] picture = {1, 2, 3, 4, 5};
        File song = tmp.newFile("song.mp3");
        // Six repeated frames with the same four-byte header give MP3File audio to read before the
        // ID3v2.4 tag with the picture is saved.
        byte[] frames = new byte[417 * 6];
        for (int i = 0; i < frames.length; i += 417) {
            frames[i] = (byte) 0xFF; frames[i + 1] = (byte) 0xFB; frames[i + 2] = (byte) 0x90; frames[i + 3] = 0x64;
        }
        Files.write(song.toPath(), frames);
        MP3File mp3 = new MP3File(song);
        ID3v24Tag tag = new ID3v24Tag();
        Artwork artwork = ArtworkFactory.getNew();
        artwork.setBinaryData(picture);
        artwork.setMimeType("image/png");
        artwork.setPictureType(3);
        tag.setField(artwork);
        mp3.setID3v2Tag(tag);
        mp3.save();
        // The embedded picture's bytes come back unchanged.
        try (InputStream in = ThemeHelper.openArtworkStream(song.getPath())) {
            assertArrayEquals(picture, in.readAllBytes());
        }

        File other = tmp.newFile("track.ogg");
        // With no tag and no cover file yet, the result is null rather than an empty stream.
        assertNull(ThemeHelper.openArtworkStream(other.getPath()));
        Files.write(new File(tmp.getRoot(), "cover.png").toPath(), new byte[]{9});
        Files.write(new File(tmp.getRoot(), "folder.jpg").toPath(), new byte[]{7});
        // With both files present the stream holds folder.jpg's byte, so that name is preferred
        // over cover.png.
        try (InputStream in = ThemeHelper.openArtworkStream(other.getPath())) {
            assertArrayEquals(new byte[]{7}, in.readAllBytes());
        }
    }

    @Test
    public void enablesDialogButtonsAndRefusesWithoutButtonsLayout() {
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // A fresh dialog has no action buttons; adding a positive one makes the buttons layout
        // visible.
        assertFalse(ThemeHelper.hasActionButtons(dialog));
        dialog.positiveButton(null, "OK", null);
        assertTrue(ThemeHelper.hasActionButtons(dialog));
        assertTrue(ThemeHelper.hasVisibleButtons(dialog.getView().getButtonsLayout()));
        ThemeHelper.setActionButtonEnabled(dialog, WhichButton.POSITIVE, false);
        assertFalse(ThemeHelper.getActionButton(dialog, WhichButton.POSITIVE).isEnabled());

        // Without a buttons layout, hasVisibleButtons(null) is false and getActionButton throws
        // with the message below.
        dialog.getView().setButtonsLayout(null);
        assertFalse(ThemeHelper.hasVisibleButtons(null));
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> ThemeHelper.getActionButton(dialog, WhichButton.POSITIVE));
        assertEquals("The dialog does not have an attached buttons layout.", e.getMessage());
    }

    @Test
    public void cachesRoomDispatchersPerDatabase() {
        TestDb db = Room.inMemoryDatabaseBuilder(activity, TestDb.class).build();
        // Each database gets one cached query dispatcher and one cached transaction dispatcher,
        // and the two are distinct.
        assertSame(ThemeHelper.getQueryDispatcher(db), ThemeHelper.getQueryDispatcher(db));
        assertSame(ThemeHelper.getTransactionDispatcher(db), ThemeHelper.getTransactionDispatcher(db));
        assertNotSame(ThemeHelper.getQueryDispatcher(db), ThemeHelper.getTransactionDispatcher(db));
    }

    @Test
    public void smallHelpers() {
        SharedPreferences prefs = PreferenceUtil.INSTANCE.getSharedPreferences();
        // The default is returned until a value is committed under the key.
        assertEquals("auto", ThemeHelper.getStringPreference(prefs, "general_theme", "auto"));
        prefs.edit().putString("general_theme", "dark").commit();
        assertEquals("dark", ThemeHelper.getStringPreference(prefs, "general_theme", "auto"));

        // The tag gains the TransportRuntime. prefix, and the message is formatted from the
        // pattern and arguments.
        ThemeHelper.logDebug("Foo", "n=%d", 5);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("TransportRuntime.Foo").get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("n=5", item.msg);

        // The lambda fills the DSL object: launchSingleTop becomes singleTop, saveState becomes
        // popUpToSaveState, and popUpToId stays -1 when only a route is set.
        NavigationOptions options = ThemeHelper.buildOptions(o -> {
            NavigationOptionsDsl dsl = (NavigationOptionsDsl) o;
            dsl.launchSingleTop = true;
            dsl.popUpToRoute = "home";
            dsl.saveState = true;
            return Unit.INSTANCE;
        });
        assertTrue(options.singleTop && options.popUpToSaveState);
        assertEquals("home", options.popUpToRoute);
        assertEquals(-1, options.popUpToId);

        // A null initial value is allowed, and later values replace it.
        MutableStateFlow flow = ThemeHelper.createStateFlow(null);
        assertNull(flow.getValue());
        flow.setValue(5);
        assertEquals(5, flow.getValue());

        // NaN passes through clampFloat unchanged; clampInt caps 12 at 10.
        assertTrue(Float.isNaN(ThemeHelper.clampFloat(Float.NaN, 0, 1)));
        assertEquals(10, ThemeHelper.clampInt(12, 0, 10));
    }

    @Test
    public void bindsKoinSecondaryType() {
        Module module = new Module(false);
        BeanDefinition<String> definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(String.class), null, (s, p) -> "x", Kind.Singleton,
                Collections.emptyList());
        SingleInstanceFactory<String> factory = new SingleInstanceFactory<>(definition);
        KClass type = Reflection.getOrCreateKotlinClass(CharSequence.class);
        // Adds CharSequence to the definition's secondary types and maps the same factory under
        // that type's index key, with no qualifier, in the root scope.
        ThemeHelper.registerBeanDefinition(new Pair<>(module, factory), type);
        assertTrue(definition.getSecondaryTypes().contains(type));
        assertSame(factory, module.getMappings().get(
                BeanDefinitionKt.indexKey(type, null, ScopeRegistry.Companion.getRootScopeQualifier())));
    }

    @Test
    public void checksPermissionAndItsAppOp() {
        String permission = Manifest.permission.READ_CONTACTS;
        // The result is -1 while denied, 0 once granted, and -2 when granted but the app op is set
        // to ignored, matching PermissionChecker's denied, granted and denied-app-op results.
        assertEquals(-1, ThemeHelper.checkPermissionCompat(activity, permission));
        shadowOf(activity.getApplication()).grantPermissions(permission);
        assertEquals(0, ThemeHelper.checkPermissionCompat(activity, permission));
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_READ_CONTACTS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, ThemeHelper.checkPermissionCompat(activity, permission));
    }

    @Test
    public void padsCardForShadowOnlyWithCompatPadding() {
        CardView card = new CardView(activity);
        CardViewDelegateImpl delegate = new CardViewDelegateImpl(card, new RoundedBackground(0xFF000000, 4f, 2f));
        ThemeHelper helper = new ThemeHelper();
        // Without compat padding, no shadow padding is added.
        helper.updatePadding(delegate);
        assertEquals(0, delegate.shadowPadding.left + delegate.shadowPadding.top);
        // Turning compat padding on makes the next setRadius recompute the shadow padding.
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        helper.setRadius(delegate, 3f);
        assertEquals(3f, helper.getRadius(delegate), 0f);
        // 3 horizontally, ceil(1.5 * 3) = 5 vertically
        assertEquals(3, delegate.shadowPadding.left);
        assertEquals(5, delegate.shadowPadding.bottom);
    }

    @Test
    public void registryPublishesSourceToOtherThreads() throws Exception {
        // The registry is static and shared by all tests, so it starts null here and is reset
        // afterwards.
        assertNull(ProviderRegistry.registry.get());
        Thread writer = new Thread(() -> ProviderRegistry.registry.set(() -> Collections.singleton("a")));
        writer.start();
        writer.join();
        // The supplier set on another thread is seen here after join.
        assertEquals(Collections.singleton("a"), ProviderRegistry.registry.get().getNames());
        ProviderRegistry.registry.set(null);
    }
}
