package app.cast.internal;

public final class TargetMessageBuilder extends GeneratedMessageLiteBuilder<TargetMessage, TargetMessageBuilder> {
    public TargetMessageBuilder() {
        super(TargetMessage.getDefaultInstance());
    }

    // The argument is not used; this builds the same builder as the no-argument constructor.
    public TargetMessageBuilder(ProtoFieldTypes protoMessage) {
        super(TargetMessage.getDefaultInstance());
    }
}
