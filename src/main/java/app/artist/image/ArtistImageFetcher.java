/*
 * Fetches an artist picture for Glide in two blocking steps inside loadData: a Deezer search by
 * the artist's name, then a download of the chosen picture URL through the given OkHttp client.
 * Each call is stored in a volatile field before it runs, so cancel, which may run on another
 * thread, can abort whichever step is in flight. The response body and the stream handed to Glide
 * stay in fields until cleanup closes them. Every failure reaches the callback through
 * onLoadFailed rather than being thrown.
 */
package app.artist.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;

import deezer.DeezerResponse;
import deezer.DeezerService;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Finds the artist by name on the Deezer search and streams its largest picture. No artist, an
 * HTTP error or Deezer's placeholder picture (an empty hash segment in its URL) fails the load.
 */
public final class ArtistImageFetcher implements DataFetcher<InputStream> {
    public final Context context;
    public final DeezerService deezerService;
    public final ArtistKey model;
    public final OkHttpClient okHttpClient;
    /**
     * Volatile so that cancel sees the call loadData most recently started; each stays null until
     * its step begins.
     */
    private volatile retrofit2.Call<DeezerResponse> searchCall;
    private volatile Call imageCall;
    /**
     * Kept only so cleanup can close them after Glide has read the data.
     */
    private ResponseBody body;
    private InputStream stream;

    public ArtistImageFetcher(Context context, DeezerService deezerService, ArtistKey model, OkHttpClient okHttpClient) {
        this.context = context;
        this.deezerService = deezerService;
        this.model = model;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        String name = model.artist.getName();
        try {
            searchCall = deezerService.searchArtist(name, 1);
            // execute blocks the calling thread; a network failure arrives here as an IOException
            // and goes to the catch below.
            retrofit2.Response<DeezerResponse> search = searchCall.execute();
            if (!search.isSuccessful()) {
                // HttpException is an IOException, so this also ends in onLoadFailed, carrying the
                // search's status code.
                throw new HttpException("Deezer search failed for " + name, search.code());
            }
            DeezerResponse answer = search.body();
            // A null body, a missing list and an empty list all count as no artist.
            if (answer == null || answer.data == null || answer.data.isEmpty()) {
                throw new IOException("No Deezer artist named " + name);
            }
            // Only the first search result is used.
            DeezerResponse.Data artist = answer.data.get(0);
            // firstOf skips null and empty entries, e.g. pictureXl "" with pictureBig set yields
            // pictureBig.
            String url = firstOf(artist.pictureXl, artist.pictureBig, artist.pictureMedium, artist.pictureSmall, artist.picture);
            if (url == null || url.contains("/artist//")) {
                throw new IOException("No Deezer picture for " + name);
            }
            imageCall = okHttpClient.newCall(new Request.Builder().url(url).build());
            Response response = imageCall.execute();
            // Stored before the success check, so cleanup also closes the body of a failed image
            // response.
            body = response.body();
            if (!response.isSuccessful()) {
                throw new HttpException(response.message(), response.code());
            }
            // Wrapping with the declared length lets Glide detect a download that ends early.
            stream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength());
            callback.onDataReady(stream);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    /**
     * Returns null when every argument is null or empty.
     */
    private static String firstOf(String... urls) {
        for (String url : urls) {
            if (url != null && !url.isEmpty()) {
                return url;
            }
        }
        return null;
    }

    @Override
    public void cleanup() {
        // The stream is closed first and its close error is swallowed, so the body is still closed
        // after it.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // Closing a finished stream has nothing left to report.
        }
        if (body != null) {
            body.close();
        }
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and cancel act on the same call.
        retrofit2.Call<DeezerResponse> search = searchCall;
        if (search != null) {
            search.cancel();
        }
        Call image = imageCall;
        if (image != null) {
            image.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the data came over the network, which its disk cache strategy takes
        // into account.
        return DataSource.REMOTE;
    }
}
