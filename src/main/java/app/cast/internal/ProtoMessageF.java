/*
 * A fieldless message type whose builder is a ProtoBuilderFactory made with argument 5; its single
 * default instance is registered at class load.
 */
package app.cast.internal;

public final class ProtoMessageF extends GeneratedMessageLite<ProtoMessageF, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final ProtoMessageF DEFAULT_INSTANCE;

    static {
        ProtoMessageF instance = new ProtoMessageF();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageF.class, instance);
    }

    public static ProtoMessageF getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Code 1 yields byte 1, 3 a message info whose empty string gives flags 0, 4 a new
        // ProtoMessageF, 5 the factory and 6 the default; the rest yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoMessageF();
            case 4:
                return new ProtoBuilderFactory(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
