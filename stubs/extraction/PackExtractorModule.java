package extraction;

import app.oblanex.PackExtractor;
import javax.inject.Provider;

/**
 * Stands in for Play Core's provider of the pack extractor binding.
 */
public enum PackExtractorModule implements Provider<PackExtractor> {
    INSTANCE;

    @Override
    public PackExtractor get() {
        return new PackExtractor();
    }
}
