/*
 * Keeps a process-wide map from message class to default instance, filled by each message's static
 * block through registerDefaultInstance. defaultInstanceOf looks a class up and, on a miss, forces
 * class initialization so the static block runs, then looks again. Subclasses answer integer
 * operation codes in dispatch; getDefaultInstanceForType uses code 6.
 */
package app.cast.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Base of the lite messages: each answers the operations of dispatch (see GeneratedMessageLiteBuilder, MessageInfoFactory).
public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType> implements MessageLite {
    /**
     * Concurrent because registration during class initialization and lookups can happen on
     * different threads.
     */
    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    public abstract Object dispatch(int method, Object first, Object second);

    @Override
    public MessageLite getDefaultInstanceForType() {
        return (MessageLite) dispatch(6, null, null);
    }

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        // A second registration for the same class replaces the first.
        defaultInstanceMap.put(messageClass, defaultInstance);
    }

    public static <T extends GeneratedMessageLite<?, ?>> T defaultInstanceOf(Class<T> messageClass) {
        GeneratedMessageLite<?, ?> instance = defaultInstanceMap.get(messageClass);
        if (instance == null) {
            try {
                // The message registers its default instance in its static block.
                Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstanceMap.get(messageClass);
        }
        // Still missing after initialization means the class never registered itself; this fails
        // instead of returning null.
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + messageClass.getName());
        }
        // The cast checks that the stored instance really has the requested type.
        return messageClass.cast(instance);
    }
}
