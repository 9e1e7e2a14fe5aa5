package app.cast.internal;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ProtoBuilderTwo> implements MessageLiteOrBuilder {
    private static final ItemListMessage zzb;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private ProtoList<ItemMessage> zzi;

    public ItemListMessage() {
        ProtoList emptyList = MutableProtoList.EMPTY;
        this.zzi = emptyList;
    }

    public static ItemListMessage getDefaultInstance() {
        return zzb;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(zzb, "", new Object[]{"", "", "", "", "", ItemMessage.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ProtoBuilderTwo(1);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        ItemListMessage messageLite = new ItemListMessage();
        zzb = messageLite;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, messageLite);
    }
}
