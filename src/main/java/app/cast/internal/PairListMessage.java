/*
 * Message type with four int fields and two PairMessage lists. It is created once as the
 * registered default instance during class initialization and driven by the base class through
 * dispatch.
 */
package app.cast.internal;

import app.oblanex.RetroHelpers;
import app.ui.theme.ThemeHelper;

public final class PairListMessage extends GeneratedMessageLite<PairListMessage, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final PairListMessage DEFAULT_INSTANCE;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzj;
    private ProtoList<PairMessage> zzh;
    private ProtoList<PairMessage> zzi;

    /**
     * Both lists begin as the shared MutableProtoList.EMPTY, so a new message has empty, non-null
     * lists.
     */
    public PairListMessage() {
        this.zzh = MutableProtoList.EMPTY;
        this.zzi = MutableProtoList.EMPTY;
    }

    public static PairListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        // Operation 1 gives byte 1, 3 a RawMessageInfo naming PairMessage for both lists alongside
        // the ThemeHelper, PairFieldVerifiers and RetroHelpers values, 4 a new message, 5 a
        // builder and 6 the default instance; other codes give null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ThemeHelper.quaternaryHelper, "", PairFieldVerifiers.pairTypeVerifier, "", PairMessage.class, "", PairMessage.class, "", RetroHelpers.emptyCallbackS});
            case 3:
                return new PairListMessage();
            case 4:
                return new ProtoBuilderFactory(6);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        PairListMessage instance = new PairListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PairListMessage.class, instance);
    }
}
