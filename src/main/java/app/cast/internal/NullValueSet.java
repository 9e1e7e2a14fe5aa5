/*
 * Implements MessageInfo with three methods that each end in throw null, which raises a
 * NullPointerException, so none of them returns a value.
 */
package app.cast.internal;

public final class NullValueSet implements MessageInfo {
    @Override
    public final boolean isInitialized() {
        throw null;
    }

    @Override
    public final int getSerializedSize() {
        throw null;
    }

    @Override
    public final MessageLite getUnknownFields() {
        throw null;
    }
}
