package app.cast.internal;

public final class ProtoMessageBBuilder extends GeneratedMessageLiteBuilder<ProtoMessageB, ProtoMessageBBuilder> {
    // Only one message type is built here, whatever the kind.
    public ProtoMessageBBuilder(int kind) {
        super(ProtoMessageB.getDefaultInstance());
    }
}
