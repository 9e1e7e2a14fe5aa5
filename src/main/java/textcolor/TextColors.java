/*
 * The app's contrast text colour helper: dark primary text on a
 * light background, light primary text otherwise, in AppCompat's primary text shades.
 */
package textcolor;

import android.content.Context;

import androidx.core.content.ContextCompat;

import code.name.monkey.retromusic.R;

public final class TextColors {
    private TextColors() {
    }

    public static int primaryTextColor(Context context, boolean lightBackground) {
        return ContextCompat.getColor(context, lightBackground
                ? R.color.primary_text_default_material_light : R.color.primary_text_default_material_dark);
    }
}
