/*
 * A fieldless message type whose builder is a ProtoBuilderFactory made with argument 2; its
 * default instance is created and registered at class load.
 */
package app.cast.internal;

public final class ProtoMessageD extends GeneratedMessageLite<ProtoMessageD, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final ProtoMessageD DEFAULT_INSTANCE;

    static {
        ProtoMessageD instance = new ProtoMessageD();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageD.class, instance);
    }

    public static ProtoMessageD getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // 1 returns byte 1, 3 a message info with flags 0 from the empty string, 4 a new
        // ProtoMessageD, 5 the factory and 6 the shared default; other codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoMessageD();
            case 4:
                return new ProtoBuilderFactory(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
