/*
 * Holds two InstanceSchema singletons created at class load: one built reflectively from the full
 * protobuf runtime class, and a lite one constructed directly, which is always present.
 */
package app.cast.internal;

public final class SchemaRegistry {
    public static final InstanceSchema fullSchema = loadSchemaForFullRuntime();
    public static final InstanceSchema liteSchema = new InstanceSchema();

    // Null when the full protobuf runtime is not available.
    private static InstanceSchema loadSchemaForFullRuntime() {
        try {
            return (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
