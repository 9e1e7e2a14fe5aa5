package app.cast.internal;

public final class EntryListMessage extends GeneratedMessageLite<EntryListMessage, ProtoBuilderTwo> implements MessageLiteOrBuilder {
    private static final EntryListMessage zzb;
    private int zze;
    private int zzf;
    private int zzi;
    private ProtoList<ProtoMessageB> zzg;
    private ProtoList<ProtoMessageB> zzh;

    public EntryListMessage() {
        ProtoList emptyList = MutableProtoList.EMPTY;
        this.zzg = emptyList;
        this.zzh = emptyList;
    }

    public static EntryListMessage getDefaultInstance() {
        return zzb;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(zzb, "", new Object[]{"", "", ProtoFieldNames.entryListVerifier, "", ProtoMessageB.class, "", ProtoMessageB.class, ""});
            case 3:
                return new EntryListMessage();
            case 4:
                return new ProtoBuilderTwo(5);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        EntryListMessage messageLite = new EntryListMessage();
        zzb = messageLite;
        GeneratedMessageLite.registerDefaultInstance(EntryListMessage.class, messageLite);
    }
}
