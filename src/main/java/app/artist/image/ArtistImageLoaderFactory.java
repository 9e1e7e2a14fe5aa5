/*
 * Builds the shared networking for artist images once per factory and passes the same instances to
 * every loader it creates. A plain OkHttp client goes to the loaders. A second client has a disk
 * cache, the auth interceptor, body logging and the same 500 ms timeouts, and only Retrofit uses
 * it to back DeezerService. The base URL is read from the default preferences when the factory is
 * constructed, so a later change to that setting only applies to a new factory.
 */
package app.artist.image;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import deezer.DeezerAuthInterceptor;
import deezer.DeezerService;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ArtistImageLoaderFactory implements ModelLoaderFactory<ArtistKey, InputStream> {
    /** Key of the default preferences holding the Deezer API base URL. */
    public static final String DEEZER_BASE_URL = "deezer_base_url";

    public final Context context;
    public DeezerService deezerService;
    public OkHttpClient okHttpClient;

    public ArtistImageLoaderFactory(Context context) {
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Each of connect, read and write is limited to 500 ms, so a slow host fails the request
        // quickly.
        builder.connectTimeout(500L, unit);
        builder.readTimeout(500L, unit);
        builder.writeTimeout(500L, unit);
        this.okHttpClient = builder.build();
        OkHttpClient.Builder deezerBuilder = new OkHttpClient.Builder();
        // Because `|` evaluates both sides, mkdir runs on every construction. A directory that
        // already exists makes mkdir return false, but it still passes the isDirectory check and
        // gets the cache.
        File cacheDir = new File(context.getApplicationContext().getCacheDir().getAbsolutePath(), "/okhttp-deezer/");
        // 10 MB response cache, only when the directory is usable
        deezerBuilder.cache(cacheDir.mkdir() | cacheDir.isDirectory() ? new Cache(cacheDir, 10485760L) : null);
        // OkHttp calls application interceptors in the order they are added. The logging
        // interceptor is added after this one, so it logs the request after the auth interceptor
        // has changed it.
        deezerBuilder.addInterceptor(DeezerAuthInterceptor.INSTANCE);
        deezerBuilder.connectTimeout(500L, unit);
        deezerBuilder.readTimeout(500L, unit);
        deezerBuilder.writeTimeout(500L, unit);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full bodies of both requests and responses.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        deezerBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient deezerOkHttpClient = deezerBuilder.build();
        // Service calls go through the cached, intercepting client and parse JSON with Gson.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The Deezer API by default; the setting points it at another server (a local stand-in).
        retrofitBuilder.baseUrl(PreferenceManager.getDefaultSharedPreferences(context).getString(DEEZER_BASE_URL, "https://api.deezer.com/"));
        // Retrofit uses the cached, intercepting client here; the plain client is never used for
        // service calls.
        retrofitBuilder.callFactory(deezerOkHttpClient);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        this.deezerService = retrofitBuilder.build().create(DeezerService.class);
    }

    @NonNull
    @Override
    public ModelLoader<ArtistKey, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // Each loader gets the same service and client instances, so every fetch shares their
        // connection pools and the cache.
        return new ArtistImageLoader(context, deezerService, okHttpClient);
    }

    /**
     * Nothing is released here; the clients live as long as this factory does.
     */
    @Override
    public void teardown() {
    }
}
