/*
 * Stand-in for the renamed OkHttp client the artist images use (its builder exposes the cache and the
 * interceptor list as fields). It hands every call on to a real okhttp3.OkHttpClient built from them.
 */
package httpclient;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpClient implements Call.Factory {
    private final OkHttpClient client;

    public HttpClient(Builder builder) {
        OkHttpClient.Builder real = builder.real.cache(builder.cache);
        real.interceptors().addAll(builder.interceptors);
        this.client = real.build();
    }

    @NonNull
    @Override
    public Call newCall(@NonNull Request request) {
        return client.newCall(request);
    }

    public static final class Builder {
        public Cache cache;
        public final List<Interceptor> interceptors = new ArrayList<>();
        private final OkHttpClient.Builder real = new OkHttpClient.Builder();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            real.writeTimeout(timeout, unit);
            return this;
        }
    }
}
