package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import code.name.monkey.retromusic.glide.RetroMusicGlideModule;

/**
 * Default Glide module base; it applies no options, and subclasses register their components in
 * registerComponents.
 */
public abstract class AppGlideModuleBase extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    // False only for the app's own module
    @Override
    public boolean isManifestParsingEnabled() {
        return !(this instanceof RetroMusicGlideModule);
    }
}
