package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;

import code.name.monkey.retromusic.R;

/**
 * The app's theme colours. The accent is the theme's colorAccent.
 */
public final class ThemeStore {
    private ThemeStore() {
    }

    public static int accentColor(Context context) {
        TypedArray values = context.getTheme().obtainStyledAttributes(new int[]{R.attr.colorAccent});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }
}
