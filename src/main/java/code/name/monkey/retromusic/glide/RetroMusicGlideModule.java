package code.name.monkey.retromusic.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import java.io.InputStream;

import app.artist.image.ArtistImageLoaderFactory;
import app.artist.image.ArtistKey;
import app.glide.AppGlideModuleBase;
import app.util.AppUtils;
import covers.AudioFileCover;
import covers.AudioFileCoverLoader;
import imaging.BitmapWrapper;

/**
 * The app's Glide module (Glide finds it through the GeneratedAppGlideModuleImpl that Glide's
 * annotation processor writes). Each model or transcoder of the app is registered here.
 */
@GlideModule
public final class RetroMusicGlideModule extends AppGlideModuleBase {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(ArtistKey.class, InputStream.class, new ArtistImageLoaderFactory(context));
        registry.register(Bitmap.class, BitmapWrapper.class, new AppUtils());
        registry.prepend(AudioFileCover.class, InputStream.class, new AudioFileCoverLoader());
    }
}
