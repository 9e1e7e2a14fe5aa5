/*
 * Message type with an int, two strings and an integer list, plus a static Converter from Integer
 * to zzju built from AppUtils. The base class reaches it through dispatch and the default instance
 * registered at class load.
 */
package app.cast.internal;

import app.utils.AppUtils;
import com.google.android.gms.internal.cast.zzju;

public final class LabelMessage extends GeneratedMessageLite<LabelMessage, LabelOptionsBuilder> implements MessageLiteOrBuilder {
    private static final Converter<Integer, zzju> zzb = new AppUtils();
    private static final LabelMessage DEFAULT_INSTANCE;
    private int zzf;
    /**
     * The strings default to empty and the list to IntegerArrayList.EMPTY, so no reference field
     * of a new message is null.
     */
    private String zzg = "";
    private String zzh = "";
    private IntegerList zzi = IntegerArrayList.EMPTY;

    public LabelMessage() {
    }

    public static LabelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        // Operation 3 builds a RawMessageInfo whose array ends with zzju.zzc(). Operations 1, 4, 5
        // and 6 return byte 1, a new message, a builder and the default instance; any other code
        // returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", zzju.zzc()});
            case 3:
                return new LabelMessage();
            case 4:
                return new LabelOptionsBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LabelMessage instance = new LabelMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LabelMessage.class, instance);
    }
}
