package app.oblanex;

import javax.inject.Provider;

/**
 * Provides the extraction settings; it takes no inputs.
 */
public enum ExtractionSettingsModule implements Provider<ExtractionSettings> {
    INSTANCE;

    @Override
    public final ExtractionSettings get() {
        return new ExtractionSettings();
    }
}
