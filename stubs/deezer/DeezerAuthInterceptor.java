/*
 * Stand-in for the Deezer client's interceptor: the artist search needs no key, so requests pass
 * through unchanged.
 */
package deezer;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DeezerAuthInterceptor implements Interceptor {
    public static final DeezerAuthInterceptor INSTANCE = new DeezerAuthInterceptor();

    private DeezerAuthInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
