package app.ui.theme;

import android.content.Context;

import code.name.monkey.retromusic.R;

/**
 * The app's theme colours. The accent is the theme's colorAccent.
 */
public final class ThemeStore {
    private ThemeStore() {
    }

    public static int accentColor(Context context) {
        return ThemeHelper.getThemeColor(context, R.attr.colorAccent, 0);
    }
}
