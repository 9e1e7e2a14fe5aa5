package app.cast.internal;

// Holder of a message schema's verifier marker.
public final class PairFieldVerifiers implements SchemaMarker {
    public static final SchemaMarker pairTypeVerifier = new PairFieldVerifiers();
}
