/*
 * Another fieldless message type. DEFAULT_INSTANCE is assigned before it is registered, so
 * getDefaultInstance does not return null once the class has initialized.
 */
package app.cast.internal;

public final class PairMessage extends GeneratedMessageLite<PairMessage, Void> implements MessageLiteOrBuilder {
    private static final PairMessage DEFAULT_INSTANCE;

    static {
        PairMessage instance = new PairMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PairMessage.class, instance);
    }

    public static PairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Code 1 returns byte 1, 3 a message info whose empty string gives flags 0, 4 a new
        // PairMessage and 6 the default; 5 and all other codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PairMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
