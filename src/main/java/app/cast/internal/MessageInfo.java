/*
 * Exposes a message's unknown fields, its serialized size and whether it is initialized.
 */
package app.cast.internal;

public interface MessageInfo {
    MessageLite getUnknownFields();
    int getSerializedSize();
    boolean isInitialized();
}
