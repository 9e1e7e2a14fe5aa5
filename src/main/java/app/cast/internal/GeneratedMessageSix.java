/*
 * Lite message type with two list fields and a ChildMessage. Its static block registers the
 * default instance on class load, and dispatch answers the framework's requests.
 */
package app.cast.internal;

public final class GeneratedMessageSix extends GeneratedMessageLite<GeneratedMessageSix, ProtoBuilderTwo> implements MessageLiteOrBuilder {
    private static final GeneratedMessageSix DEFAULT_INSTANCE;
    private int fieldE;
    /**
     * Both lists begin from the shared MutableProtoList.EMPTY. fieldG is initialized by casting
     * fieldF, so a new message starts with both fields referring to that same list object.
     */
    private ProtoList<NestedMessage> fieldF = MutableProtoList.EMPTY;
    private ProtoList<ChildElement> fieldG = (ProtoList<ChildElement>) (ProtoList) this.fieldF;
    private ChildMessage fieldH;

    public static GeneratedMessageSix getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageSix instance = new GeneratedMessageSix();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageSix.class, instance);
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Operation 3 becomes case 2 and returns schema info that carries NestedMessage.class and
        // ChildElement.class next to the default instance. Operation 5 builds a ProtoBuilderTwo, 4
        // a new message, 6 returns the default instance, 1 the byte 1, and anything else null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NestedMessage.class, "", ChildElement.class, ""});
            case 3:
                return new GeneratedMessageSix();
            case 4:
                return new ProtoBuilderTwo(4);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
