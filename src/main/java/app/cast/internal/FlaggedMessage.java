/*
 * Message type with a boolean, several int fields and one ProtoMessageTwo field. Its one default
 * instance is created and registered at class load, and dispatch answers the base class's numbered
 * requests.
 */
package app.cast.internal;

import app.oblanex.RetroHelpers;
import app.utils.AppUtils;

public final class FlaggedMessage extends GeneratedMessageLite<FlaggedMessage, FlaggedMessageBuilder> implements MessageLiteOrBuilder {
    private static final FlaggedMessage DEFAULT_INSTANCE;
    private int zze;
    private boolean zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private ProtoMessageTwo zzj;
    private int zzk;

    public FlaggedMessage() {
    }

    public static FlaggedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        // Keyed on operation minus one: 1 gives byte 1, 3 a RawMessageInfo whose object array
        // carries the RetroHelpers, ProtoFieldTypes, ProtoFieldNames and AppUtils values, 4 a new
        // message, 5 a builder and 6 the default instance; any other code gives null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RetroHelpers.emptyCallbackS, "", ProtoFieldTypes.flaggedTypeVerifier, "", ProtoFieldNames.flaggedNameVerifier, "", "", AppUtils.FIFTH_MARKER});
            case 3:
                return new FlaggedMessage();
            case 4:
                return new FlaggedMessageBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        FlaggedMessage instance = new FlaggedMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FlaggedMessage.class, instance);
    }
}
