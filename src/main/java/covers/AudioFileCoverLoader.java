/*
 * The app's Glide loader for AudioFileCover: streams the picture
 * embedded in the file, or the cover image beside it (ThemeHelper.openArtworkStream).
 */
package covers;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.ui.theme.ThemeHelper;

/**
 * One object is both the factory and the loader: build returns this, and teardown has nothing to
 * release.
 */
public final class AudioFileCoverLoader implements ModelLoader<AudioFileCover, InputStream>,
        ModelLoaderFactory<AudioFileCover, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull AudioFileCover model, int width, int height, @NonNull Options options) {
        // The cache key is the path alone, so equal paths share Glide cache entries whatever the
        // requested width, height or options.
        return new LoadData<>(new ObjectKey(model.filePath), new Fetcher(model));
    }

    @Override
    public boolean handles(@NonNull AudioFileCover model) {
        // Every AudioFileCover is accepted; a path without artwork fails later, in the fetcher.
        return true;
    }

    @NonNull
    @Override
    public ModelLoader<AudioFileCover, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return this;
    }

    @Override
    public void teardown() {
    }

    /**
     * Each load gets its own fetcher, which keeps the opened stream so cleanup can close it after
     * Glide has read it.
     */
    private static final class Fetcher implements DataFetcher<InputStream> {
        private final AudioFileCover model;
        private InputStream stream;

        Fetcher(AudioFileCover model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                stream = ThemeHelper.openArtworkStream(model.filePath);
                // A null stream means no artwork was found; it is reported as a
                // FileNotFoundException so that Glide records a failed load with the path in its
                // message.
                if (stream == null) {
                    callback.onLoadFailed(new FileNotFoundException("No cover for " + model.filePath));
                } else {
                    callback.onDataReady(stream);
                }
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // A failure while closing is swallowed, since cleanup has no caller to report it to.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // nothing left to release
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Tells Glide that the stream comes from the device rather than the network.
            return DataSource.LOCAL;
        }
    }
}
