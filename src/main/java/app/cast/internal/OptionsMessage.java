/*
 * Message type with a string, two booleans, an OptionsDetails field and an integer list, plus a
 * static Integer Converter built from ErrorMapperModule. The base class reaches it through
 * dispatch and the registered default instance.
 */
package app.cast.internal;

import app.errors.ErrorMapperModule;

public final class OptionsMessage extends GeneratedMessageLite<OptionsMessage, LabelOptionsBuilder> implements MessageLiteOrBuilder {
    private static final Converter<Integer, Object> zzb = new ErrorMapperModule();
    private static final OptionsMessage DEFAULT_INSTANCE;
    private int zzf;
    private boolean zzh;
    private OptionsDetails zzi;
    private boolean zzj;
    private String zzg = "";
    /**
     * The string starts empty and the list as IntegerArrayList.EMPTY, so neither is null in a new
     * message.
     */
    private IntegerList zzk = IntegerArrayList.EMPTY;

    public OptionsMessage() {
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operation, Object arg1, Object arg2) {
        // Operation 3 gives a RawMessageInfo ending with ProtoFieldTypes.optionsTypeVerifier.
        // Operations 1, 4, 5 and 6 give byte 1, a new message, a builder and the default instance;
        // other codes give null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ProtoFieldTypes.optionsTypeVerifier});
            case 3:
                return new OptionsMessage();
            case 4:
                return new LabelOptionsBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        OptionsMessage instance = new OptionsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OptionsMessage.class, instance);
    }
}
