/*
 * A fieldless message type paired with TargetMessageBuilder; its default instance is created and
 * registered when the class initializes.
 */
package app.cast.internal;

public final class TargetMessage extends GeneratedMessageLite<TargetMessage, TargetMessageBuilder> implements MessageLiteOrBuilder {
    private static final TargetMessage DEFAULT_INSTANCE;

    static {
        TargetMessage instance = new TargetMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TargetMessage.class, instance);
    }

    public static TargetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // 1 gives byte 1, 3 a message info whose empty string yields flags 0, 4 a new instance, 5
        // a new TargetMessageBuilder and 6 the default; other codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TargetMessage();
            case 4:
                return new TargetMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
