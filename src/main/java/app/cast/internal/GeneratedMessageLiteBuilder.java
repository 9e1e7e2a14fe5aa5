/*
 * Builds a lite message by working on a mutable instance made from the default instance with
 * dispatch code 4. buildPartial freezes that instance through the codec from MessageSchemaCache
 * and marks the builder as built; the next mergeFrom first copies it into a fresh instance, so a
 * message already returned is never changed. build adds an initialization check on top of
 * buildPartial.
 */
package app.cast.internal;

import com.google.android.gms.internal.cast.zzrc;

public class GeneratedMessageLiteBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLiteBuilder<MessageType, BuilderType>> extends MessageBuilderBase<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    public MessageType instance;
    /**
     * True while instance is frozen and may already have been handed out; mergeFrom must copy
     * before writing.
     */
    public boolean isBuilt;

    public GeneratedMessageLiteBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Code 4 asks the message for a new empty instance.
        this.instance = (MessageType)defaultInstance.dispatch(4, null, null);
        this.isBuilt = false;
    }

    public static final void copyInto(GeneratedMessageLite target, GeneratedMessageLite source) {
        MessageCodec schema = MessageSchemaCache.INSTANCE.schemaFor(target.getClass());
        schema.mergeFrom(target, source);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        // Code 5 asks for a new builder; merging buildPartial into it also freezes this builder's
        // instance, so this builder copies on its next merge.
        BuilderType builder = (BuilderType) this.defaultInstance.dispatch(5, null, null);
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    public final BuilderType mergeFrom(MessageType message) {
        // Copy on write: the frozen instance stays with whoever received it, and merging continues
        // on a copy.
        if(this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }

        copyInto(this.instance, message);
        return (BuilderType) this;
    }

    public final MessageType build() {
        MessageType message = this.buildPartial();
        boolean initialized = true;
        // Code 1 gives the initialized state: 1 returns at once, 0 fails, any other value asks the
        // codec.
        byte state = (Byte) message.dispatch(1, null, null);
        if(state == 1) {
            return message;
        } else {
            if(state == 0) {
                initialized = false;
            } else {
                MessageCodec schema = MessageSchemaCache.INSTANCE.schemaFor(message.getClass());
                initialized = schema.isInitialized(message);
                MessageType result;
                if(initialized) {
                    result = message;
                } else {
                    result = null;
                }

                // Code 2 receives the message when initialized, or null when not.
                message.dispatch(2, result, null);
            }

            if(!initialized) {
                // An uninitialized message is never returned; this exception is thrown instead.
                throw new zzrc(null);
            } else {
                return message;
            }
        }
    }

    /**
     * Freezes only once; later calls return the same instance without freezing again.
     */
    public MessageType buildPartial() {
        if(this.isBuilt) {
            return this.instance;
        } else {
            MessageType message = this.instance;
            MessageCodec schema = MessageSchemaCache.INSTANCE.schemaFor(message.getClass());
            schema.makeImmutable(message);
            this.isBuilt = true;
            return this.instance;
        }
    }

    public void makeMutableCopy() {
        MessageType copy = (MessageType) this.instance.dispatch(4, null, null);
        MessageType current = this.instance;
        MessageCodec schema = MessageSchemaCache.INSTANCE.schemaFor(copy.getClass());
        // Merging the frozen instance into an empty one carries its state over into the copy.
        schema.mergeFrom(copy, current);
        this.instance = copy;
    }
}
