/*
 * A fieldless message type built by ValueMessageBuilder; its single default instance is registered
 * while the class initializes.
 */
package app.cast.internal;

public final class ValueMessage extends GeneratedMessageLite<ValueMessage, ValueMessageBuilder> implements MessageLiteOrBuilder {
    private static final ValueMessage DEFAULT_INSTANCE;

    static {
        ValueMessage instance = new ValueMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, instance);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Code 1 returns byte 1, 3 a message info with flags 0 from the empty string, 4 a new
        // ValueMessage, 5 a new ValueMessageBuilder and 6 the default; others return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
