package app.cast.internal;

public class MutableProtoList<E> {
    public Object[] array = new Object[4];
    public boolean isMutable;
    public int size = 0;
}
