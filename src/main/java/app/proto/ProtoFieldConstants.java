package app.proto;

import app.cast.internal.SchemaMarker;

// Holder of a message schema's verifier marker.
public final class ProtoFieldConstants implements SchemaMarker {
    public static final SchemaMarker FIELD_R = new ProtoFieldConstants();
}
