/*
 * Defines a lite message with two int fields and a string field, registered as the default
 * instance when the class loads. dispatch subtracts one from method, so 1 gives the byte 1, 3
 * gives schema info with three entries, 4 a new message, 5 a builder made with 4 and 6 the default
 * instance; 2 and anything else give null.
 */
package app.cast.internal;

public final class ProtoMessageB extends GeneratedMessageLite<ProtoMessageB, ProtoMessageBBuilder> implements MessageLiteOrBuilder {
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private int version_;
    private String name_ = "";
    private int bits_;

    static {
        ProtoMessageB instance = new ProtoMessageB();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageB.class, instance);
    }

    public static ProtoMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessageB();
            case 4:
                return new ProtoMessageBBuilder(4);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
