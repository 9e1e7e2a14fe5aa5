/*
 * Lite message with seven boolean and int fields besides bitField0_; all of its behaviour comes
 * from dispatch. The static block creates and registers the shared default instance when the class
 * loads, so getDefaultInstance never returns null.
 */
package app.cast.internal;

public final class ProtoMessageFive extends GeneratedMessageLite<ProtoMessageFive, ProtoBuilderOne> implements MessageLiteOrBuilder {
    private static final ProtoMessageFive DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabledFlag_;
    private boolean activeFlag_;
    private boolean pausedFlag_;
    private boolean endedFlag_;
    private int index_;
    private int total_;
    private boolean muted_;

    static {
        ProtoMessageFive protoMessageFive = new ProtoMessageFive();
        DEFAULT_INSTANCE = protoMessageFive;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageFive.class, protoMessageFive);
    }

    public static ProtoMessageFive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodId, Object first, Object second) {
        // Ids are shifted down by one. methodId 1 returns byte 1, 3 the RawMessageInfo over the
        // default instance, 4 a new message, 5 a ProtoBuilderOne, and 6 the default instance;
        // every other id, including 2, returns null.
        int id = methodId - 1;
        if (id == 0) {
            return (byte) 1;
        }
        if (id != 2) {
            if (id == 3) {
                return new ProtoMessageFive();
            }
            if (id != 4) {
                return id != 5 ? null : DEFAULT_INSTANCE;
            }
            return new ProtoBuilderOne(4);
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ProtoDefaults.themeProvider, "", ProtoDefaults.themeProvider, ""});
    }
}
