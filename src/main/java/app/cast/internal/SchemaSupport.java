/*
 * Looks up optional full-protobuf classes by name as the class loads and leaves a field null
 * whenever a lookup fails. liteUnknownFields is constructed directly and does not depend on any
 * lookup.
 */
package app.cast.internal;

public final class SchemaSupport {
    // Null unless the full protobuf runtime is on the class path.
    public static final Class<?> generatedMessageClass = loadClass("com.google.protobuf.GeneratedMessageV3");
    public static final UnknownFieldsHandler<?, ?> liteUnknownFields = new UnknownFieldSetSchema();
    /**
     * The two full handlers differ only in the boolean passed to the constructor: false here, true
     * for the basic variant.
     */
    public static final UnknownFieldsHandler<?, ?> fullUnknownFields = loadFullUnknownFields(false);
    public static final UnknownFieldsHandler<?, ?> fullUnknownFieldsBasic = loadFullUnknownFields(true);

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Catching Throwable means that a missing class, a missing boolean constructor or a
     * constructor that throws all produce null instead of failing class initialization.
     */
    private static UnknownFieldsHandler<?, ?> loadFullUnknownFields(boolean basic) {
        try {
            Class<?> schemaClass = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
            return (UnknownFieldsHandler<?, ?>) schemaClass.getConstructor(Boolean.TYPE).newInstance(basic);
        } catch (Throwable unused) {
            return null;
        }
    }
}
