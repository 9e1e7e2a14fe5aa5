/*
 * Lite message holding one boolean and four int fields besides bitField0_. Its default instance is
 * registered during class initialization, so getDefaultInstance and dispatch with methodId 6
 * return it from the first call.
 */
package app.cast.internal;

import app.oblanex.RetroHelpers;

public final class ProtoMessageFour extends GeneratedMessageLite<ProtoMessageFour, ProtoBuilderFour> implements MessageLiteOrBuilder {
    private static final ProtoMessageFour DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean cacheable_;
    private int height_;
    private int offset_;
    private int quality_;
    private int width_;

    static {
        ProtoMessageFour protoMessageFour = new ProtoMessageFour();
        DEFAULT_INSTANCE = protoMessageFour;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageFour.class, protoMessageFour);
    }

    public static ProtoMessageFour getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodId, Object first, Object second) {
        // methodId 5 makes id 4 and returns a new ProtoBuilderFour; methodId 3 gives the
        // RawMessageInfo built on the default instance; methodId 1 returns byte 1; unmatched ids
        // such as 2 or 7 give null.
        int id = methodId - 1;
        if (id == 0) {
            return (byte) 1;
        }
        if (id != 2) {
            if (id == 3) {
                return new ProtoMessageFour();
            }
            if (id != 4) {
                return id != 5 ? null : DEFAULT_INSTANCE;
            }
            return new ProtoBuilderFour(0);
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoDefaults.defaultValue, "", ProtoFieldNames.fieldName, "", RetroHelpers.emptyCallbackT, "", ""});
    }
}
