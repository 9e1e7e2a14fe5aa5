/*
 * Puts ImageFetcher results into a CastImageController's views.
 */
package app.cast.internal;

import android.graphics.Bitmap;
import android.view.View;

import app.cast.images.ImageFetcher;

/** Shows a loaded cast artwork bitmap in the controller's image view, hiding its placeholder. */
public final class CastImageLoadedCallback implements ImageFetcher.Callback {
    private final CastImageController controller;

    public CastImageLoadedCallback(CastImageController controller) {
        this.controller = controller;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap from a failed load leaves both views as they were.
        if (bitmap != null) {
            // The placeholder is optional; the image view is used unconditionally.
            if (controller.placeholderView != null) {
                controller.placeholderView.setVisibility(View.INVISIBLE);
            }
            controller.imageView.setVisibility(View.VISIBLE);
            controller.imageView.setImageBitmap(bitmap);
        }
    }
}
