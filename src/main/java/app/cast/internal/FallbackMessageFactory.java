/*
 * Message factory that supports no class; callers must check isSupported, since messageInfoFor
 * always throws.
 */
package app.cast.internal;

public final class FallbackMessageFactory implements MessageFactory {
    @Override
    public final MessageInfo messageInfoFor(Class<?> messageClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> messageClass) {
        return false;
    }
}
