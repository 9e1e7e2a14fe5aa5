package app.cast.internal;

import app.errors.ErrorMapperModule;

public final class OptionsMessage extends GeneratedMessageLite<OptionsMessage, LabelOptionsBuilder> implements MessageLiteOrBuilder {
    private static final Converter<Integer, Object> zzb = new ErrorMapperModule();
    private static final OptionsMessage zze;
    private int zzf;
    private boolean zzh;
    private OptionsDetails zzi;
    private boolean zzj;
    private String zzg = "";
    private IntegerList zzk = IntegerArrayList.EMPTY;

    public OptionsMessage() {
    }

    public static OptionsMessage getDefaultInstance() {
        return zze;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(zze, "", new Object[]{"", "", "", "", "", "", ProtoFieldTypes.optionsTypeVerifier});
            case 3:
                return new OptionsMessage();
            case 4:
                return new LabelOptionsBuilder(2);
            case 5:
                return zze;
            default:
                return null;
        }
    }

    static {
        OptionsMessage messageLite = new OptionsMessage();
        zze = messageLite;
        GeneratedMessageLite.registerDefaultInstance(OptionsMessage.class, messageLite);
    }
}
