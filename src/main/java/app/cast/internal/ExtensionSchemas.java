/*
 * Holds the lite extension schema and, when the full-runtime class can be loaded by reflection,
 * the full one.
 */
package app.cast.internal;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> LITE_SCHEMA = new ExtensionSchemaLite();
    public static final ExtensionSchema<?> FULL_SCHEMA = loadSchemaForFullRuntime();

    private static ExtensionSchema<?> loadSchemaForFullRuntime() {
        try {
            // Any failure to find or construct the class leaves FULL_SCHEMA null, so callers must
            // check it before use.
            return (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
