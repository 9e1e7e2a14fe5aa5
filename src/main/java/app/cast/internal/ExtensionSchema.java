/*
 * Abstract operations for reading, clearing and detecting extension field sets on messages.
 */
package app.cast.internal;

public abstract class ExtensionSchema<T extends ProtoFieldDescriptor<T>> {
    public abstract void clearExtension(Object obj);

    public abstract ProtoFieldSet<T> getExtension(Object obj);

    public abstract boolean hasExtensions(MessageLite messageLite);
}
