/*
 * Lite message type holding several int fields and a GeneratedMessageOne sub-message. Its static
 * block registers the default instance at class load, and dispatch serves the framework's
 * requests.
 */
package app.cast.internal;

import app.oblanex.RetroHelpers;

public final class GeneratedMessageFour extends GeneratedMessageLite<GeneratedMessageFour, ProtoBuilderOne> implements MessageLiteOrBuilder {
    private static final GeneratedMessageFour DEFAULT_INSTANCE;
    private int fieldE;
    private int fieldF;
    private int fieldG;
    private int fieldH;
    private int fieldI;
    /**
     * Nested message object; it starts as null on every new instance.
     */
    private GeneratedMessageOne subMessage;
    private int fieldK;

    static {
        GeneratedMessageFour instance = new GeneratedMessageFour();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageFour.class, instance);
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // MessageInfoFactory passes 3, which lands on case 2. That case returns schema info built
        // from the default instance, whose object array also carries RetroHelpers.emptyCallbackR
        // and ProtoFieldNames.FIELD_NAME_B. Otherwise 1 gives the byte 1, 4 a new message, 5 a
        // ProtoBuilderOne, 6 the default instance and anything else null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RetroHelpers.emptyCallbackR, "", "", "", "", ProtoFieldNames.FIELD_NAME_B});
            case 3:
                return new GeneratedMessageFour();
            case 4:
                return new ProtoBuilderOne(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static GeneratedMessageFour getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
