/*
 * Lite message type that the shared message machinery drives through dispatch. Its static block
 * builds the one default instance when the class loads and registers it under this class, which is
 * how MessageInfoFactory later finds it.
 */
package app.cast.internal;

public final class GeneratedMessageFive extends GeneratedMessageLite<GeneratedMessageFive, GeneratedMessageFiveBuilder> implements MessageLiteOrBuilder {
    private static final GeneratedMessageFive DEFAULT_INSTANCE;
    private int fieldE;
    private int fieldF = 0;
    private Object fieldG;
    private long fieldH;

    public static GeneratedMessageFive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageFive instance = new GeneratedMessageFive();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageFive.class, instance);
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Operation numbers start at 1, so subtracting one gives the case: 1 yields the byte 1, 3
        // the schema info, 4 a fresh message, 5 a builder, 6 the default instance, and 2 or any
        // unknown number null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new GeneratedMessageFive();
            case 4:
                return new GeneratedMessageFiveBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
