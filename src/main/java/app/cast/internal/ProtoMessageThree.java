/*
 * Lite message with two list fields and a long timestamp besides bitField0_. A new instance starts
 * with both lists set to the shared MutableProtoList.EMPTY.
 */
package app.cast.internal;

public final class ProtoMessageThree extends GeneratedMessageLite<ProtoMessageThree, ProtoBuilderFactory> implements MessageLiteOrBuilder {
    private static final ProtoMessageThree DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * EMPTY rejects writes, so filling either list first needs a mutable copy stored in its place.
     */
    private ProtoList defaultList_ = MutableProtoList.EMPTY;
    private ProtoList list_ = MutableProtoList.EMPTY;
    private long timestamp_;

    static {
        ProtoMessageThree protoMessageThree = new ProtoMessageThree();
        DEFAULT_INSTANCE = protoMessageThree;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageThree.class, protoMessageThree);
    }

    public static ProtoMessageThree getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodId, Object first, Object second) {
        // methodId 3 gives the schema info, 4 a fresh message, 5 a ProtoBuilderFactory, and 6 the
        // default instance; methodId 1 gives byte 1, and unmatched ids give null.
        int id = methodId - 1;
        if (id == 0) {
            return (byte) 1;
        }
        if (id != 2) {
            if (id == 3) {
                return new ProtoMessageThree();
            }
            if (id != 4) {
                return id != 5 ? null : DEFAULT_INSTANCE;
            }
            return new ProtoBuilderFactory(4);
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
