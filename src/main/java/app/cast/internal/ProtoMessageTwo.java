/*
 * Lite message with two boolean and four int fields besides bitField0_. dispatch is its only
 * behaviour, and the static block registers the default instance before any use.
 */
package app.cast.internal;

import app.ui.theme.ThemeHelper;

public final class ProtoMessageTwo extends GeneratedMessageLite<ProtoMessageTwo, ProtoBuilderTwo> implements MessageLiteOrBuilder {
    private static final ProtoMessageTwo DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private int flags_;
    private int limit_;
    private int mode_;
    private boolean visible_;

    static {
        ProtoMessageTwo protoMessageTwo = new ProtoMessageTwo();
        DEFAULT_INSTANCE = protoMessageTwo;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageTwo.class, protoMessageTwo);
    }

    public static ProtoMessageTwo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodId, Object first, Object second) {
        // After the shift by one, methodId 3 returns the RawMessageInfo over the default instance,
        // 4 a new message, 5 a ProtoBuilderTwo, 6 the default instance, and 1 byte 1; methodId 2
        // and anything above 6 give null.
        int id = methodId - 1;
        if (id == 0) {
            return (byte) 1;
        }
        if (id != 2) {
            if (id == 3) {
                return new ProtoMessageTwo();
            }
            if (id != 4) {
                return id != 5 ? null : DEFAULT_INSTANCE;
            }
            return new ProtoBuilderTwo(3);
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ThemeHelper.tertiaryHelper, "", "", "", ProtoFieldTypes.fieldType, ""});
    }
}
