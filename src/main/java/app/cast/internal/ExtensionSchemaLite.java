package app.cast.internal;

public final class ExtensionSchemaLite extends ExtensionSchema {
    @Override
    public final FieldSet getExtension(Object obj) {
        FieldSet fieldSet = ((AbstractMessageBuilder) obj).unknownFields;
        throw null;
    }

    @Override
    public final boolean hasExtensions(MessageLite messageLite) {
        return messageLite instanceof AbstractMessageBuilder;
    }

    @Override
    public final void clearExtension(Object obj) {
        FieldSet fieldSet = ((AbstractMessageBuilder) obj).unknownFields;
        throw null;
    }
}
