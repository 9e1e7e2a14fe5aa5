package app.cast.internal;

public abstract class AbstractMessageBuilder <MessageType extends AbstractMessageBuilder<MessageType, BuilderType>, BuilderType> extends GeneratedMessageLite<MessageType,BuilderType> implements MessageLiteOrBuilder {
    public FieldSet fieldSet;

    public AbstractMessageBuilder(){
        int defaultSize = FieldSet.DEFAULT_SIZE;
        throw new NullPointerException();
    }

}
