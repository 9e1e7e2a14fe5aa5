package code.name.monkey.retromusic;

import android.app.Application;
import android.os.Build;

import app.shortcuts.AppShortcutManager;

import billing.BillingStandIn;

public class App extends Application {
    public static final String PRO_VERSION_PRODUCT_ID = "pro_version";

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // An Application context lacks the manifest's theme; the shortcut icons read its colours.
        setTheme(R.style.Theme_RetroMusic);
        // Publishes the launcher shortcuts when none are published yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            AppShortcutManager shortcuts = new AppShortcutManager(this);
            if (shortcuts.shortcutManager != null && shortcuts.shortcutManager.getDynamicShortcuts().isEmpty()) {
                shortcuts.shortcutManager.setDynamicShortcuts(shortcuts.buildShortcuts());
            }
        }
    }

    public static boolean isProVersion() {
        return BillingStandIn.isPurchased(PRO_VERSION_PRODUCT_ID);
    }
}
