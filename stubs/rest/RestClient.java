/*
 * Stand-in for the renamed Retrofit the artist images use (its builder exposes the call factory and the
 * converter factories as fields). It builds a real retrofit2.Retrofit from them.
 */
package rest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestClient {
    private final Retrofit retrofit;

    private RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class Builder {
        public Call.Factory callFactory;
        public final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final Retrofit.Builder real = new Retrofit.Builder();

        public Builder baseUrl(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        public RestClient build() {
            real.callFactory(callFactory);
            for (Converter.Factory factory : converterFactories) {
                real.addConverterFactory(factory);
            }
            return new RestClient(real.build());
        }
    }
}
