/*
 * A fieldless message type whose builder is a ProtoBuilderFactory made with argument 3; its
 * default instance is registered while the class initializes.
 */
package app.cast.internal;

public final class ProtoMessageE extends GeneratedMessageLite<ProtoMessageE, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final ProtoMessageE DEFAULT_INSTANCE;

    static {
        ProtoMessageE instance = new ProtoMessageE();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageE.class, instance);
    }

    public static ProtoMessageE getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // After the shift, 1 gives byte 1, 3 an empty-string message info, 4 a fresh
        // ProtoMessageE, 5 the factory and 6 the default instance; unmatched codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoMessageE();
            case 4:
                return new ProtoBuilderFactory(3);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
