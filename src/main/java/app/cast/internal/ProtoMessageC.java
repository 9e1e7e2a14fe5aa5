/*
 * A fieldless message type whose builder comes from ProtoBuilderFactory with argument 1; its
 * default instance is registered at class load.
 */
package app.cast.internal;

public final class ProtoMessageC extends GeneratedMessageLite<ProtoMessageC, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final ProtoMessageC DEFAULT_INSTANCE;

    static {
        ProtoMessageC instance = new ProtoMessageC();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageC.class, instance);
    }

    public static ProtoMessageC getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Codes shift down by one: 1 gives byte 1, 3 an empty-string message info, 4 a new
        // instance, 5 the factory and 6 the default; anything else, such as 2 or 7, gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoMessageC();
            case 4:
                return new ProtoBuilderFactory(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
