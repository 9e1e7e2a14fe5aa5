/*
 * Supplies Glide with a loader that turns an ArtistKey into an image InputStream. Each request
 * gets a new ArtistImageFetcher, and every fetcher shares this loader's context, service and HTTP
 * client. Because handles always returns true, Glide sends every ArtistKey here.
 */
package app.artist.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import deezer.DeezerService;

import okhttp3.OkHttpClient;

public final class ArtistImageLoader implements ModelLoader<ArtistKey, InputStream> {
    public final Context context;
    public final DeezerService deezerService;
    public final OkHttpClient okHttpClient;

    public ArtistImageLoader(Context context, DeezerService deezerService, OkHttpClient okHttpClient) {
        this.context = context;
        this.deezerService = deezerService;
        this.okHttpClient = okHttpClient;
    }

    @NonNull
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull ArtistKey model, int width, int height, @NonNull Options options) {
        // The cache key is built only from the artist name, so two keys whose artists have equal
        // names share one key. The width, height and options arguments are ignored.
        return new ModelLoader.LoadData<>(new ObjectKey(model.artist.getName()), new ArtistImageFetcher(context, deezerService, model, okHttpClient));
    }

    @Override
    public boolean handles(@NonNull ArtistKey model) {
        return true;
    }
}
