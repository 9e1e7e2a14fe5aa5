/*
 * Empty abstract base for builders, generic over message and builder types.
 */
package app.cast.internal;

public abstract class MessageBuilderBase<MessageType, BuilderType> implements MessageLiteOrBuilder {
}
