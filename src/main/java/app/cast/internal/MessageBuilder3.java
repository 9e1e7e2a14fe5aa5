package app.cast.internal;

public final class MessageBuilder3 extends MessageBuilder2<TargetMessage, MessageBuilder3> {
    public MessageBuilder3() {
        super(TargetMessage.getDefaultInstance());
    }

    // The argument is not used; this builds the same builder as the no-argument constructor.
    public MessageBuilder3(ProtoFieldTypes protoMessage) {
        super(TargetMessage.getDefaultInstance());
    }
}
