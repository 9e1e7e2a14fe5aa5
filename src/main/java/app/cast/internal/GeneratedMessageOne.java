/*
 * Lite message type with twelve int fields and one boolean. Its static block registers the default
 * instance at class load so that the schema lookup in MessageInfoFactory can reach it through
 * dispatch.
 */
package app.cast.internal;

import app.ui.theme.ThemeHelper;
import app.utils.AppUtils;

public final class GeneratedMessageOne extends GeneratedMessageLite<GeneratedMessageOne, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final GeneratedMessageOne DEFAULT_INSTANCE;
    private int fieldE;
    private int fieldF;
    private int fieldG;
    private int fieldH;
    private int fieldI;
    private int fieldJ;
    private int fieldK;
    private int fieldL;
    private int fieldM;
    private int fieldN;
    private int fieldO;
    private int fieldP;
    private boolean fieldQ;

    static {
        GeneratedMessageOne instance = new GeneratedMessageOne();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageOne.class, instance);
    }

    public static GeneratedMessageOne getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Operation 3 maps to case 2 and returns schema info from the default instance. Its object
        // array also carries constants from ProtoFieldNames, ThemeHelper, ProtoFieldTypes and
        // AppUtils, so building it touches those classes' static members. Otherwise 1 returns the
        // byte 1, 4 a new message, 5 a ProtoBuilderFactory, 6 the default instance, and 2 or any
        // other number null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoFieldNames.FIELD_NAME_A, "", ThemeHelper.defaultHelper, "", ProtoFieldTypes.FIELD_TYPE_A, "", AppUtils.FIRST_MARKER, "", ProtoFieldTypes.FIELD_TYPE_B, "", AppUtils.SECOND_MARKER, "", "", "", ""});
            case 3:
                return new GeneratedMessageOne();
            case 4:
                return new ProtoBuilderFactory(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
