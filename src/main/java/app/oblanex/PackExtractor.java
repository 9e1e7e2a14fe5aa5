package app.oblanex;

/**
 * Extracts downloaded pack slices.
 */
public final class PackExtractor {
}
