package app.cast.internal;

public final class ProtoMessageABuilder extends GeneratedMessageLiteBuilder<ProtoMessageA, ProtoMessageABuilder> {
    // Only one message type is built here, whatever the kind.
    public ProtoMessageABuilder(int kind) {
        super(ProtoMessageA.getDefaultInstance());
    }
}
