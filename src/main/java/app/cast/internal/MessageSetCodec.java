/*
 * Ignores the extension schema and default instance it is given. mergeFrom rebuilds the target's
 * unknown fields from builders of target and source, and makeImmutable only lets the handler
 * prepare the message.
 */
package app.cast.internal;

// The codec of a message set: only its unknown fields are merged.
public final class MessageSetCodec<T> implements MessageCodec<T> {
    private final UnknownFieldsHandler unknownFields;

    public MessageSetCodec(UnknownFieldsHandler unknownFields, ExtensionSchema<?> extensionSchema, MessageLite defaultInstance) {
        this.unknownFields = unknownFields;
    }

    @Override
    public final void mergeFrom(T target, T source) {
        this.unknownFields.setToMessage(target, this.unknownFields.mergeFrom(this.unknownFields.newBuilder(target), this.unknownFields.newBuilder(source)));
    }

    @Override
    public final boolean isInitialized(T message) {
        // No required fields are checked, so every message counts as initialized.
        return true;
    }

    @Override
    public final void makeImmutable(T message) {
        this.unknownFields.prepareMessage(message);
    }
}
