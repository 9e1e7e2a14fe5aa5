package app.cast.internal;

import app.oblanex.RetroHelpers;
import app.ui.theme.ThemeHelper;

public final class PairListMessage extends GeneratedMessageLite<PairListMessage, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final PairListMessage zzb;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzj;
    private ProtoList<PairMessage> zzh;
    private ProtoList<PairMessage> zzi;

    public PairListMessage() {
        ProtoList emptyList = MutableProtoList.EMPTY;
        this.zzh = emptyList;
        this.zzi = emptyList;
    }

    public static PairListMessage getDefaultInstance() {
        return zzb;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(zzb, "", new Object[]{"", "", ThemeHelper.quaternaryHelper, "", PairFieldVerifiers.pairTypeVerifier, "", PairMessage.class, "", PairMessage.class, "", RetroHelpers.emptyCallbackS});
            case 3:
                return new PairListMessage();
            case 4:
                return new ProtoBuilderFactory(6);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        PairListMessage messageLite = new PairListMessage();
        zzb = messageLite;
        GeneratedMessageLite.registerDefaultInstance(PairListMessage.class, messageLite);
    }
}
