/*
 * Empty lite message; its static block creates the one default instance and registers it with
 * GeneratedMessageLite.
 */
package app.cast.internal;

public final class ChildMessage extends GeneratedMessageLite<ChildMessage, Void> implements MessageLiteOrBuilder {
    private static final ChildMessage DEFAULT_INSTANCE;

    static {
        ChildMessage instance = new ChildMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ChildMessage.class, instance);
    }

    public static ChildMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Subtracting one maps code 1 to state 1 (initialized), 3 to empty message info, 4 to a
        // fresh instance and 6 to the default instance; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ChildMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
