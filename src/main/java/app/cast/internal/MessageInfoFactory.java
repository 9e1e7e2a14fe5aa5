/*
 * Shared singleton that resolves schema info by asking a class's registered default instance for
 * it through dispatch(3). isSupported applies the same GeneratedMessageLite check that guards the
 * lookup.
 */
package app.cast.internal;

public final class MessageInfoFactory implements MessageFactory {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageClass) {
        // This rejection is thrown outside the try block, so it reaches the caller as an
        // IllegalArgumentException, not wrapped.
        if(!GeneratedMessageLite.class.isAssignableFrom(messageClass)) {
            String name = messageClass.getName();
            throw new IllegalArgumentException("Unsupported message type: " + name);
        } else {
            // Any exception from the lookup, the dispatch call or the cast to MessageInfo is
            // rethrown as a RuntimeException naming the class.
            try {
                Class subclass = messageClass.asSubclass(GeneratedMessageLite.class);
                return (MessageInfo)GeneratedMessageLite.defaultInstanceOf(subclass).dispatch(3, null, null);
            } catch (Exception e) {
                String name = messageClass.getName();
                throw new RuntimeException("Unable to get message info for " + name, e);
            }
        }
    }

    @Override
    public final boolean isSupported(Class<?> messageClass) {
        return GeneratedMessageLite.class.isAssignableFrom(messageClass);
    }
}
