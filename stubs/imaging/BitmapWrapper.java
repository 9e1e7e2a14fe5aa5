/*
 * Stand-in for the image wrapper that app.util.AppUtils' Glide transcoder produces (the original is not in
 * this code base): a bitmap and the analysis made of it at transcode time.
 */
package imaging;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

public class BitmapWrapper {
    private final Bitmap bitmap;
    private final Palette analysis;

    public BitmapWrapper(Bitmap bitmap, Palette analysis) {
        this.bitmap = bitmap;
        this.analysis = analysis;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
