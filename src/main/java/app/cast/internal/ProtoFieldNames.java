/*
 * Five separate marker instances of a class that has no state, so code can tell them apart only by
 * reference identity.
 */
package app.cast.internal;

// Holder of message schemas' verifier markers.
public final class ProtoFieldNames implements SchemaMarker {
    public static final SchemaMarker entryListVerifier = new ProtoFieldNames();
    public static final SchemaMarker flaggedNameVerifier = new ProtoFieldNames();
    public static final SchemaMarker FIELD_NAME_A = new ProtoFieldNames();
    public static final SchemaMarker FIELD_NAME_B = new ProtoFieldNames();
    public static final SchemaMarker fieldName = new ProtoFieldNames();
}
