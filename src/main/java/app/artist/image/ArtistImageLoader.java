package app.artist.image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.InputStream;

import deezer.DeezerService;

import httpclient.HttpClient;

import imagekey.ArtistNameKey;

import loader.ImageModelLoader;

import options.LoadOptions;

/**
 * Builds one fetch per ArtistKey, reusing the clients and service passed in by the factory.
 */
public final class ArtistImageLoader implements ImageModelLoader<ArtistKey, InputStream> {
    public final Context context;
    public final DeezerService deezerService;
    public final HttpClient okHttpClient;

    public ArtistImageLoader(Context context, DeezerService deezerService, HttpClient okHttpClient) {
        this.context = context;
        this.deezerService = deezerService;
        this.okHttpClient = okHttpClient;
    }

    @NonNull
    @Override
    public ImageModelLoader.LoadRequest<InputStream> buildLoadData(@NonNull ArtistKey model, int i, int i2, @NonNull LoadOptions options) {
        // The cache key is the artist name alone, so artists with the same name share one image
        // entry.
        return new ImageModelLoader.LoadRequest<>(new ArtistNameKey(model.artist.getName()), new ArtistImageFetcher(context, deezerService, model, okHttpClient));
    }

    @Override
    public boolean handles(@NonNull ArtistKey model) {
        // Every ArtistKey is accepted.
        return true;
    }
}
