/*
 * Stand-in for the bitmap analysis that app.util.AppUtils runs when Glide transcodes a Bitmap into a
 * BitmapWrapper; the original is not in this code base. It hands on to androidx.palette.
 */
package util;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Palette analyze(Bitmap bitmap) {
        return Palette.from(bitmap).generate();
    }
}
