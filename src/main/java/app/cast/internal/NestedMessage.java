/*
 * Message type with two int fields and a NestedContent field. Its default instance is built and
 * registered in the static initializer, and dispatch serves the base class's numbered requests.
 */
package app.cast.internal;

public final class NestedMessage extends GeneratedMessageLite<NestedMessage, NestedMessageBuilder> implements MessageLiteOrBuilder {
    private static final NestedMessage DEFAULT_INSTANCE;
    private int zze;
    private int zzf;
    private int zzg;
    private NestedContent zzh;

    public NestedMessage() {
    }

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        // Operation 1 returns byte 1, 3 a RawMessageInfo carrying
        // ProtoFieldTypes.nestedTypeVerifier, 4 a new message, 5 a builder and 6 the default
        // instance; 2 and unknown codes return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldTypes.nestedTypeVerifier, "", ""});
            case 3:
                return new NestedMessage();
            case 4:
                return new NestedMessageBuilder(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        NestedMessage instance = new NestedMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NestedMessage.class, instance);
    }
}
