/*
 * Lite message type with four int fields whose framework operations all run through dispatch. The
 * static block at the end of the class still runs at class load, before any call can reach
 * getDefaultInstance.
 */
package app.cast.internal;

import app.proto.ProtoFieldConstants;

public final class GeneratedMessageThree extends GeneratedMessageLite<GeneratedMessageThree, GeneratedMessageThreeBuilder> implements MessageLiteOrBuilder {
    private static final GeneratedMessageThree DEFAULT_INSTANCE;
    private int fieldE;
    private int fieldF;
    private int fieldG;
    private int fieldH;

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // MessageInfoFactory's 3 becomes case 2: schema info from the default instance plus
        // ProtoFieldConstants.FIELD_R. Otherwise 1 gives the byte 1, 4 a new message, 5 a
        // GeneratedMessageThreeBuilder, 6 the default instance, and other numbers null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoFieldConstants.FIELD_R, ""});
            case 3:
                return new GeneratedMessageThree();
            case 4:
                return new GeneratedMessageThreeBuilder(4);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static GeneratedMessageThree getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageThree instance = new GeneratedMessageThree();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageThree.class, instance);
    }
}
