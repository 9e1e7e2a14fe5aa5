/*
 * Message type with four int fields and a list of ItemMessage. Its one default instance is created
 * and registered during class initialization.
 */
package app.cast.internal;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ProtoBuilderTwo> implements MessageLiteOrBuilder {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private ProtoList<ItemMessage> zzi;

    public ItemListMessage() {
        // The list starts as the shared MutableProtoList.EMPTY, so a new message never holds a
        // null list.
        this.zzi = MutableProtoList.EMPTY;
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        // Operation 1 returns byte 1, 3 the RawMessageInfo naming ItemMessage as the list element
        // class, 4 a new message, 5 a builder and 6 the default instance; others return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ItemMessage.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ProtoBuilderTwo(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, instance);
    }
}
