/*
 * Defines a lite message with four int fields whose static block creates and registers the default
 * instance before getDefaultInstance can return it. dispatch answers numbered requests with a
 * constant byte, schema info, a new message, a builder made with 2, or the shared default
 * instance.
 */
package app.cast.internal;

public final class ProtoMessageA extends GeneratedMessageLite<ProtoMessageA, ProtoMessageABuilder> implements MessageLiteOrBuilder {
    private static final ProtoMessageA DEFAULT_INSTANCE;
    private int fourthId_;
    private int secondId_;
    private int thirdId_;
    private int firstId_;

    static {
        ProtoMessageA instance = new ProtoMessageA();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageA.class, instance);
    }

    public static ProtoMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg, Object extra) {
        // Example: method 4 lands on case 3 and returns a fresh message; method 2, or any value
        // outside 1 to 6, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessageA();
            case 4:
                return new ProtoMessageABuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
