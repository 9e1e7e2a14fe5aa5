/*
 * The merge, initialization check and freeze steps a codec provides.
 */
package app.cast.internal;

public interface MessageCodec<T> {
    void mergeFrom(T target, T source);

    boolean isInitialized(T message);

    void makeImmutable(T message);
}
