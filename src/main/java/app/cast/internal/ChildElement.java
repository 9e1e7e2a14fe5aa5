/*
 * Empty lite message whose single default instance is created and registered with
 * GeneratedMessageLite in its static block.
 */
package app.cast.internal;

public final class ChildElement extends GeneratedMessageLite<ChildElement, Void> implements MessageLiteOrBuilder {
    private static final ChildElement DEFAULT_INSTANCE;

    static {
        ChildElement instance = new ChildElement();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ChildElement.class, instance);
    }

    public static ChildElement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Codes are shifted by one: 1 gives initialized state 1, 3 message info with no fields, 4
        // a new instance, 6 the default instance; other codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ChildElement();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
