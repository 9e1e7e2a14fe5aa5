package app.cast.internal;

public final class NullValueSet implements ProtoMessageInfo {
    @Override
    public final boolean isFlagSet() {
        throw null;
    }

    @Override
    public final int getFormat() {
        throw null;
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        throw null;
    }
}
