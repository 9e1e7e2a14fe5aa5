package app.shortcuts;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.appshortcuts.AppShortcutLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutManagerTest {
    @Test
    public void appStartPublishesTheThreeShortcutsAndUpdateKeepsThem() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutManager shortcutManager = app.getSystemService(ShortcutManager.class);
        assertShortcuts(app, shortcutManager.getDynamicShortcuts());

        new AppShortcutManager(app).updateShortcuts();
        assertShortcuts(app, shortcutManager.getDynamicShortcuts());
    }

    private static void assertShortcuts(Application app, List<ShortcutInfo> shortcuts) {
        String[] ids = {"shuffle_all", "top_tracks", "last_added"};
        int[] labels = {R.string.app_shortcut_shuffle_all_short, R.string.app_shortcut_top_tracks_short,
                R.string.app_shortcut_last_added_short};
        assertEquals(3, shortcuts.size());
        for (int i = 0; i < 3; i++) {
            ShortcutInfo shortcut = shortcuts.get(i);
            assertEquals("code.name.monkey.retromusic.appshortcuts.id." + ids[i], shortcut.getId());
            assertEquals(app.getString(labels[i]), String.valueOf(shortcut.getShortLabel()));
            assertEquals(AppShortcutLauncherActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
            assertEquals(i, shortcut.getIntent().getLongExtra(AppShortcutLauncherActivity.KEY_SHORTCUT_TYPE, -1));
        }
    }
}
