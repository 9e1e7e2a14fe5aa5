package app.cast.internal;

// Holder of message schemas' verifier markers.
public final class ProtoDefaults implements SchemaMarker {
    public static final SchemaMarker defaultValue = new ProtoDefaults();
    public static final SchemaMarker themeProvider = new ProtoDefaults();
}
