package app.cast.internal;

public final class ProtoBuilderFive extends MessageBuilder2<GeneratedMessageFive, ProtoBuilderFive> {
    // Only one message type is built here, whatever the kind.
    public ProtoBuilderFive(int kind) {
        super(GeneratedMessageFive.getDefaultInstance());
    }
}
