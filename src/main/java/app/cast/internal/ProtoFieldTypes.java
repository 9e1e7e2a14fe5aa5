/*
 * Six separate stateless markers that differ only by identity, plus one shared empty entry set.
 * Collections.emptySet is immutable, so any attempt to add to EMPTY_ENTRIES throws
 * UnsupportedOperationException.
 */
package app.cast.internal;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

// Holder of message schemas' verifier markers.
public final class ProtoFieldTypes implements SchemaMarker {
    public static final SchemaMarker flaggedTypeVerifier = new ProtoFieldTypes();
    public static final SchemaMarker FIELD_TYPE_A = new ProtoFieldTypes();
    public static final SchemaMarker FIELD_TYPE_B = new ProtoFieldTypes();
    public static final SchemaMarker nestedTypeVerifier = new ProtoFieldTypes();
    public static final SchemaMarker optionsTypeVerifier = new ProtoFieldTypes();
    public static final SchemaMarker fieldType = new ProtoFieldTypes();
    public static final Set<Map.Entry> EMPTY_ENTRIES = Collections.emptySet();
}
