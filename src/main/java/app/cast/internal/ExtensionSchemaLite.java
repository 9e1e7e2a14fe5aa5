package app.cast.internal;

public final class ExtensionSchemaLite extends ExtensionSchema {
    @Override
    public final ProtoFieldSet getExtension(Object obj) {
        ProtoFieldSet fieldSet = ((AbstractMessageBuilder) obj).fieldSet;
        throw null;
    }

    @Override
    public final boolean hasExtensions(MessageLite messageLite) {
        return messageLite instanceof AbstractMessageBuilder;
    }

    @Override
    public final void clearExtension(Object obj) {
        ProtoFieldSet fieldSet = ((AbstractMessageBuilder) obj).fieldSet;
        throw null;
    }
}
