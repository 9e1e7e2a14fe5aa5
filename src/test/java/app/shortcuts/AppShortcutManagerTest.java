/*
 * Checks that app startup publishes three dynamic shortcuts (shuffle all, top tracks, last added),
 * each with the expected ID, short label, launcher activity and type extra. Their icons are drawn
 * with the accent colour over the theme background. Once the colored_app_shortcuts preference is
 * off and updateShortcuts runs again, they switch to fixed resource colours.
 */
package app.shortcuts;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

import java.util.List;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.appshortcuts.AppShortcutLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ui.theme.ThemeHelper;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutManagerTest {
    /**
     * Native graphics make the icon bitmaps hold real drawn pixels for getPixel to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appStartPublishesTheThreeShortcutsAndUpdateKeepsThem() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutManager shortcutManager = app.getSystemService(ShortcutManager.class);
        // The test publishes nothing first, so these shortcuts come from app startup.
        assertShortcuts(app, shortcutManager.getDynamicShortcuts());
        TypedValue background = new TypedValue();
        app.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(0xFF03DAC6, ThemeHelper.getAccentColor(app));
        assertIcons(app, shortcutManager.getDynamicShortcuts(), ThemeHelper.getAccentColor(app), background.data);

        // commit writes synchronously, so updateShortcuts reads the new value.
        PreferenceUtil.INSTANCE.getSharedPreferences().edit().putBoolean("colored_app_shortcuts", false).commit();
        new AppShortcutManager(app).updateShortcuts();
        assertShortcuts(app, shortcutManager.getDynamicShortcuts());
        assertIcons(app, shortcutManager.getDynamicShortcuts(), app.getColor(R.color.app_shortcut_default_foreground),
                app.getColor(R.color.app_shortcut_default_background));
    }

    /** The glyph covers each icon's centre; the disc shows below it, at (24, 42) of the 48-pixel icon. */
    private static void assertIcons(Application app, List<ShortcutInfo> shortcuts, int glyph, int disc) {
        for (ShortcutInfo shortcut : shortcuts) {
            // Icons are expected to load as bitmap drawables; any other kind fails the cast.
            Bitmap bitmap = ((BitmapDrawable) shortcut.getIcon().loadDrawable(app)).getBitmap();
            assertEquals(glyph, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
            assertEquals(disc, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() * 7 / 8));
        }
    }

    private static void assertShortcuts(Application app, List<ShortcutInfo> shortcuts) {
        String[] ids = {"shuffle_all", "top_tracks", "last_added"};
        int[] labels = {R.string.app_shortcut_shuffle_all_short, R.string.app_shortcut_top_tracks_short,
                R.string.app_shortcut_last_added_short};
        assertEquals(3, shortcuts.size());
        for (int i = 0; i < 3; i++) {
            ShortcutInfo shortcut = shortcuts.get(i);
            // List position i matches ids[i] and labels[i] and is also the shortcut type extra.
            assertEquals("code.name.monkey.retromusic.appshortcuts.id." + ids[i], shortcut.getId());
            assertEquals(app.getString(labels[i]), String.valueOf(shortcut.getShortLabel()));
            assertEquals(AppShortcutLauncherActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
            // Using -1 as the default makes a missing extra fail.
            assertEquals(i, shortcut.getIntent().getLongExtra(AppShortcutLauncherActivity.KEY_SHORTCUT_TYPE, -1));
        }
    }
}
