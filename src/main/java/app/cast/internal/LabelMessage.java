package app.cast.internal;

import app.utils.AppUtils;
import com.google.android.gms.internal.cast.zzju;

public final class LabelMessage extends GeneratedMessageLite<LabelMessage, LabelOptionsBuilder> implements MessageLiteOrBuilder {
    private static final Converter<Integer, zzju> zzb = new AppUtils();
    private static final LabelMessage zze;
    private int zzf;
    private String zzg = "";
    private String zzh = "";
    private IntegerList zzi = IntegerArrayList.EMPTY;

    public LabelMessage() {
    }

    public static LabelMessage getDefaultInstance() {
        return zze;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(zze, "", new Object[]{"", "", "", "", zzju.zzc()});
            case 3:
                return new LabelMessage();
            case 4:
                return new LabelOptionsBuilder(0);
            case 5:
                return zze;
            default:
                return null;
        }
    }

    static {
        LabelMessage messageLite = new LabelMessage();
        zze = messageLite;
        GeneratedMessageLite.registerDefaultInstance(LabelMessage.class, messageLite);
    }
}
