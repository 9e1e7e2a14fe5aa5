package app.cast.internal;

public final class ProtoBuilderThree extends MessageBuilder2<GeneratedMessageThree, ProtoBuilderThree> {
    // Only one message type is built here, whatever the kind.
    public ProtoBuilderThree(int kind) {
        super(GeneratedMessageThree.getDefaultInstance());
    }
}
