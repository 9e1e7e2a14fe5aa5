package app.cast.internal;

public final class NestedMessageBuilder extends GeneratedMessageLiteBuilder<NestedMessage, NestedMessageBuilder> {
    // Only one message type is built here, whatever the kind.
    public NestedMessageBuilder(int kind) {
        super(NestedMessage.getDefaultInstance());
    }
}
