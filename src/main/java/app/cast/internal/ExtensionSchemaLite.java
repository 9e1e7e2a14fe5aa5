/*
 * Lite extension schema in which a message has extensions exactly when it is an ExtendableMessage.
 * The other two methods cast their argument to ExtendableMessage, so any other object fails with
 * ClassCastException.
 */
package app.cast.internal;

public final class ExtensionSchemaLite extends ExtensionSchema {
    @Override
    public final ProtoFieldSet getExtension(Object obj) {
        ProtoFieldSet fieldSet = ((ExtendableMessage) obj).fieldSet;
        throw null;
    }

    @Override
    public final boolean hasExtensions(MessageLite messageLite) {
        return messageLite instanceof ExtendableMessage;
    }

    @Override
    public final void clearExtension(Object obj) {
        ProtoFieldSet fieldSet = ((ExtendableMessage) obj).fieldSet;
        throw null;
    }
}
