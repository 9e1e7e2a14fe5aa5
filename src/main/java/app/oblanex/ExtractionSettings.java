package app.oblanex;

/**
 * Settings shared by the pack download, extraction and service bindings.
 */
public final class ExtractionSettings {
}
