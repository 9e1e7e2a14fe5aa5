package app.oblanex;

import android.content.Context;

import javax.inject.Provider;

/**
 * The graph's context binding: hands out the module's context.
 */
public final class ContextProvider implements Provider<Context> {
    public final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Context get() {
        return module.context;
    }
}
