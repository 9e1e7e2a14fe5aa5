package code.name.monkey.retromusic.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The artists that have a custom image: one boolean per image file name ("#<id>#<name>.jpeg") in its own
 * preferences file.
 */
public final class CustomArtistImageUtil {
    public static CustomArtistImageUtil instance;

    public final SharedPreferences preferences;

    public CustomArtistImageUtil(Context context) {
        preferences = context.getSharedPreferences("custom_artist_image", Context.MODE_PRIVATE);
    }
}
