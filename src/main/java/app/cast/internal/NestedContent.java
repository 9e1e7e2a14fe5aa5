/*
 * Empty lite message; its static block creates the one default instance and registers it with
 * GeneratedMessageLite.
 */
package app.cast.internal;

public final class NestedContent extends GeneratedMessageLite<NestedContent, Void> implements MessageLiteOrBuilder {
    private static final NestedContent DEFAULT_INSTANCE;

    static {
        NestedContent instance = new NestedContent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NestedContent.class, instance);
    }

    public static NestedContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Codes are offset by one: 1 answers state 1, 3 message info with no fields, 4 a fresh
        // instance, 6 the default instance; every other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NestedContent();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
