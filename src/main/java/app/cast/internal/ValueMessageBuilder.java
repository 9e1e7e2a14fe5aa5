package app.cast.internal;

public final class ValueMessageBuilder extends MessageBuilder2<ValueMessage, ValueMessageBuilder> {
    public ValueMessageBuilder() {
        super(ValueMessage.getDefaultInstance());
    }
}
