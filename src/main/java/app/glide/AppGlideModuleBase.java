package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import code.name.monkey.retromusic.glide.RetroMusicGlideModule;

/**
 * Default Glide module base; it registers no components unless a subclass overrides
 * registerComponents.
 */
public abstract class AppGlideModuleBase extends BaseGlideModule implements GlideModuleOptions {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.d_2 builder) {

    }

    // False only for the app's own module
    public boolean teardown() {
        return !(this instanceof RetroMusicGlideModule);
    }
}
