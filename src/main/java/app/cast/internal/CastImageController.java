/*
 * Shows the artwork of the media playing on a cast receiver in an ImageView, with a placeholder
 * when there is none. The constructor decodes the optional placeholder bitmap and takes the
 * ImagePicker from the shared CastContext media options. onSessionConnected installs the image
 * callback, shows the placeholder and calls loadImage, and every status update calls loadImage
 * again. loadImage picks a URI from the current MediaInfo and passes it to the ImageFetcher, or
 * shows the placeholder when there is no session, media or image. onSessionEnded resets the
 * fetcher and drops the remote client, so later loadImage calls only show the placeholder.
 */
package app.cast.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.cast.framework.CastContext;
import app.cast.framework.SessionManager;
import app.cast.images.ImageFetcher;
import app.cast.media.RemoteClient;
import app.cast.ui.MediaUiController;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

public final class CastImageController extends MediaUiController {

    public final ImageView imageView;
    public final ImageHints imageHints;
    public final Bitmap placeholderBitmap;
    public final View placeholderView;
    public final ImagePicker imageSelector;
    public final ImageFetcher imageFetcher;

    public CastImageController(ImageView imageView, Context context, ImageHints imageHints, int placeholderResId, View placeholderView) {
        Bitmap bitmap;
        this.imageView = imageView;
        this.imageHints = imageHints;
        // A resource id of 0 means no placeholder bitmap; placeholderBitmap then stays null and
        // showPlaceholder leaves the image view's current bitmap as it is.
        if (placeholderResId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), placeholderResId);
        } else {
            bitmap = null;
        }
        this.placeholderBitmap = bitmap;
        this.placeholderView = placeholderView;
        // Without a CastContext, or with no CastMediaOptions, imageSelector stays null and
        // loadImage always uses the first metadata image.
        CastContext castContext = CastContext.getSharedInstance(context);
        if (castContext != null) {
            CastMediaOptions mediaOptions = castContext.getOptions().getCastMediaOptions();
            this.imageSelector = mediaOptions != null ? mediaOptions.getImagePicker() : null;
        } else {
            this.imageSelector = null;
        }
        // The fetcher is built on the application context rather than on the context passed in.
        this.imageFetcher = new ImageFetcher(context.getApplicationContext());
    }

    @Override
    public final void onStatusUpdated() {
        loadImage();
    }

    @Override
    public final void onSessionConnected(SessionManager session) {
        super.onSessionConnected(session);
        // The callback is set before loadImage so that the fetch started just below reports to a
        // callback tied to this controller.
        this.imageFetcher.callback = new CastImageLoadedCallback(this);
        showPlaceholder();
        loadImage();
    }

    @Override
    public final void onSessionEnded() {
        this.imageFetcher.reset();
        showPlaceholder();
        this.remoteClient = null;
    }

    public final void showPlaceholder() {
        View view = this.placeholderView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the image view's layout space while the placeholder
            // view is shown.
            this.imageView.setVisibility(View.INVISIBLE);
        }
        Bitmap bitmap = this.placeholderBitmap;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    public final void loadImage() {
        RemoteClient client = this.remoteClient;
        // A set client is not enough: hasMediaSession must also hold, otherwise control reaches
        // the showPlaceholder call at the end.
        if (client != null && client.hasMediaSession()) {
            MediaInfo mediaInfo = client.getMediaInfo();
            Uri uri = null;
            if (mediaInfo != null) {
                ImagePicker selector = this.imageSelector;
                WebImage webImage;
                Uri selectedUri;
                // The picker's choice is used only if it returns a WebImage whose URL is non-null;
                // a null at either step drops to the first-image fallback.
                if (selector != null && (webImage = selector.onPickImage(mediaInfo.getMetadata(), this.imageHints)) != null && (selectedUri = webImage.getUrl()) != null) {
                    uri = selectedUri;
                } else {
                    // Falls back to the first image of the metadata.
                    MediaMetadata mediaMetadata = mediaInfo.getMetadata();
                    if (mediaMetadata != null) {
                        List<WebImage> images = mediaMetadata.getImages();
                        if (images != null && images.size() > 0) {
                            uri = mediaMetadata.getImages().get(0).getUrl();
                        }
                    }
                }
            }
            // The URI is still null here when MediaInfo is missing, when the metadata is missing,
            // or when the image list is null or empty.
            if (uri == null) {
                showPlaceholder();
                return;
            }
            this.imageFetcher.load(uri);
            return;
        }
        showPlaceholder();
    }
}
