package app.cast.internal;

public final class NestedMessage extends GeneratedMessageLite<NestedMessage, NestedMessageBuilder> implements MessageLiteOrBuilder {
    private static final NestedMessage zzb;
    private int zze;
    private int zzf;
    private int zzg;
    private NestedContent zzh;

    public NestedMessage() {
    }

    public static NestedMessage getDefaultInstance() {
        return zzb;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(zzb, "", new Object[]{"", "", ProtoFieldTypes.nestedTypeVerifier, "", ""});
            case 3:
                return new NestedMessage();
            case 4:
                return new NestedMessageBuilder(5);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        NestedMessage messageLite = new NestedMessage();
        zzb = messageLite;
        GeneratedMessageLite.registerDefaultInstance(NestedMessage.class, messageLite);
    }
}
