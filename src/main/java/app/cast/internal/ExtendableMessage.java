/*
 * Abstract lite-message base that adds a public ProtoFieldSet field to GeneratedMessageLite.
 */
package app.cast.internal;

public abstract class ExtendableMessage <MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType> extends GeneratedMessageLite<MessageType,BuilderType> implements MessageLiteOrBuilder {
    public ProtoFieldSet fieldSet;

    public ExtendableMessage(){
        throw new NullPointerException();
    }

}
