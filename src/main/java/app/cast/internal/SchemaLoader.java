/*
 * Holds two map field schemas. The lite one is always built; the full one is created by class name
 * through reflection and is null if loading or construction throws.
 */
package app.cast.internal;

public final class SchemaLoader {
    public static final MapFieldSchema MAP_FIELD_SCHEMA_LITE = new MapFieldSchema();
    public static final MapFieldSchema MAP_FIELD_SCHEMA_FULL;

    static {
        MapFieldSchema schema;
        try {
            Class schemaClass = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            schema = (MapFieldSchema)schemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            schema = null;
        }

        MAP_FIELD_SCHEMA_FULL = schema;
    }
}
