package app.oblanex;

/**
 * Type of RetroHelpers' configuration slot; nothing sets or reads a member of it.
 */
public final class HelperConfig {
}
