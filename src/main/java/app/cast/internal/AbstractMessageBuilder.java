package app.cast.internal;

public abstract class AbstractMessageBuilder <MessageType extends AbstractMessageBuilder<MessageType, BuilderType>, BuilderType> extends GeneratedMessageLite<MessageType,BuilderType> implements MessageLiteOrBuilder {
    public ProtoFieldSet fieldSet;

    public AbstractMessageBuilder(){
        throw new NullPointerException();
    }

}
