/*
 * Lite message type with three int fields. Its static block registers the default instance when
 * the class loads, and dispatch handles every framework request.
 */
package app.cast.internal;

import app.ui.theme.ThemeHelper;
import app.utils.AppUtils;

public final class GeneratedMessageTwo extends GeneratedMessageLite<GeneratedMessageTwo, ProtoBuilderFour> implements MessageLiteOrBuilder {
    private static final GeneratedMessageTwo DEFAULT_INSTANCE;
    private int fieldE;
    private int fieldF;
    private int fieldG;

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Subtracting one aligns operation 1 with case 0. Operation 3 yields schema info carrying
        // AppUtils.THIRD_MARKER and ThemeHelper.secondaryHelper, 4 a new message, 5 a
        // ProtoBuilderFour, 6 the default instance, 1 the byte 1, and others null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", AppUtils.THIRD_MARKER, "", ThemeHelper.secondaryHelper});
            case 3:
                return new GeneratedMessageTwo();
            case 4:
                return new ProtoBuilderFour(1);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static GeneratedMessageTwo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageTwo instance = new GeneratedMessageTwo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageTwo.class, instance);
    }
}
