package app.cast.internal;

public abstract class ExtensionSchema<T extends FieldDescriptor<T>> {
    public abstract void clearExtension(Object obj);

    public abstract FieldSet<T> getExtension(Object obj);

    public abstract boolean hasExtensions(MessageLite messageLite);
}
