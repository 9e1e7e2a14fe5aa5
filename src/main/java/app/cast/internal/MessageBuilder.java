package app.cast.internal;

public final class MessageBuilder extends MessageBuilder2<WrapperMessage, MessageBuilder> {
    public MessageBuilder() {
        super(WrapperMessage.getDefaultInstance());
    }

    public final MessageBuilder setValue(ValueMessage value) {
        if (this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }
        WrapperMessage.setValue(this.instance, value);
        return this;
    }

    public final MessageBuilder setBuilder(ValueMessageBuilder builder) {
        if (this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }
        WrapperMessage.setValue(this.instance, builder.build());
        return this;
    }

    public MessageBuilder(ProtoFieldTypes protoFieldTypes) {
        super(WrapperMessage.getDefaultInstance());
    }

    public final ValueMessage build2() {
        return this.instance.getValue();
    }
}
