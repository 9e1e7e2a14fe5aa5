/*
 * Lite message with one int field besides bitField0_, registered as its class's default instance
 * when the class loads.
 */
package app.cast.internal;

import app.utils.AppUtils;

public final class ProtoMessageOne extends GeneratedMessageLite<ProtoMessageOne, ProtoBuilderOne> implements MessageLiteOrBuilder {
    private static final ProtoMessageOne DEFAULT_INSTANCE;
    private int bitField0_;
    private int version_;

    static {
        ProtoMessageOne protoMessageOne = new ProtoMessageOne();
        DEFAULT_INSTANCE = protoMessageOne;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageOne.class, protoMessageOne);
    }

    public static ProtoMessageOne getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodId, Object first, Object second) {
        // methodId 1 returns byte 1, 3 the RawMessageInfo over the default instance with a
        // three-entry object array, 4 a new message, 5 a ProtoBuilderOne, and 6 the default
        // instance; any other id returns null.
        int id = methodId - 1;
        if (id == 0) {
            return (byte) 1;
        }
        if (id != 2) {
            if (id == 3) {
                return new ProtoMessageOne();
            }
            if (id != 4) {
                return id != 5 ? null : DEFAULT_INSTANCE;
            }
            return new ProtoBuilderOne(1);
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", AppUtils.FOURTH_MARKER});
    }
}
