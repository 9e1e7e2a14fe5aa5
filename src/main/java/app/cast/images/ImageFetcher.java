/*
 * Decodes images on one background thread shared by all instances and posts each result back to
 * the main thread. A generation counter, raised by every load and by reset, lets only the latest
 * request's result reach the callback; older results are dropped when they arrive.
 */
package app.cast.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decodes the image at a URI off the main thread and hands the Bitmap (or null) to its callback on the main thread. */
public class ImageFetcher {
    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Static and single-threaded, so loads from every fetcher run one at a time in submission
     * order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Compared on the main thread with the number captured in load: after load (1) then load (2),
     * the first result sees 1 != 2 and is dropped.
     */
    private int generation;
    public Callback callback;

    public ImageFetcher(Context context) {
        this.context = context;
    }

    public void load(Uri uri) {
        int request = ++generation;
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(uri);
            mainHandler.post(() -> {
                if (request == generation && callback != null) {
                    callback.onBitmapLoaded(bitmap);
                }
            });
        });
    }

    /** Cancels a pending load: its result is dropped. */
    public void reset() {
        generation++;
    }

    private Bitmap decode(Uri uri) {
        String scheme = uri.getScheme();
        // http and https URIs are opened as URLs; any other scheme goes to the content resolver,
        // which may return null.
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : context.getContentResolver().openInputStream(uri)) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
