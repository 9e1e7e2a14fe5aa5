/*
 * Message type with three int fields and two ProtoMessageB lists. Its dispatch method answers the
 * base class's numbered requests with schema info, new instances, builders or the one shared
 * default instance.
 */
package app.cast.internal;

public final class EntryListMessage extends GeneratedMessageLite<EntryListMessage, ProtoBuilderTwo> implements MessageLiteOrBuilder {
    private static final EntryListMessage DEFAULT_INSTANCE;
    private int zze;
    private int zzf;
    private int zzi;
    private ProtoList<ProtoMessageB> zzg;
    private ProtoList<ProtoMessageB> zzh;

    /**
     * Both lists start as the shared MutableProtoList.EMPTY, so a new message never holds a null
     * list.
     */
    public EntryListMessage() {
        this.zzg = MutableProtoList.EMPTY;
        this.zzh = MutableProtoList.EMPTY;
    }

    public static EntryListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        // Cases are keyed on operation minus one. Operation 1 yields byte 1, 3 the RawMessageInfo
        // listing ProtoMessageB for both lists, 4 a new message, 5 a builder and 6 the default
        // instance; 2 and any other code yield null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldNames.entryListVerifier, "", ProtoMessageB.class, "", ProtoMessageB.class, ""});
            case 3:
                return new EntryListMessage();
            case 4:
                return new ProtoBuilderTwo(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EntryListMessage instance = new EntryListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EntryListMessage.class, instance);
    }
}
