/*
 * Declares abstract operations on a holder of type T: sizing with and without a tag, merging two
 * holders, creating one for a message, attaching it, preparing a message and writing through a
 * ProtoWriter.
 */
package app.cast.internal;

public abstract class UnknownFieldsHandler<T, B> {
    public abstract int getSerializedSize(T fields);

    public abstract int getSerializedSizeNoTag(T fields);

    public abstract T mergeFrom(T fields, T other);

    public abstract T newBuilder(Object message);

    public abstract void prepareMessage(Object message);

    public abstract void setToMessage(Object message, T fields);

    public abstract void writeTo(T fields, ProtoWriter writer);
}
