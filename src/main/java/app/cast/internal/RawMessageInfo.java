package app.cast.internal;

// Message info given as an info string and its objects; the flags are the string's first char (0 when empty).
public final class RawMessageInfo implements MessageInfo {
    private final MessageLite defaultInstance;
    private final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.flags = info.isEmpty() ? 0 : info.charAt(0);
    }

    // The default instance
    @Override
    public final MessageLite getUnknownFields() {
        return this.defaultInstance;
    }

    // The syntax: 1 (proto2) when flag bit 0 is set, else 2
    @Override
    public final int getSerializedSize() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    // Whether the message is a message set (flag bit 1)
    @Override
    public final boolean isInitialized() {
        return (this.flags & 2) == 2;
    }
}
