/*
 * Combines message factories so that the first one supporting a class answers for it. isSupported
 * and messageInfoFor check the factories in the same order, so a class reported as supported goes
 * to the same factory.
 */
package app.cast.internal;

public final class CompositeMessageInfoFactory implements MessageFactory {
    public final MessageFactory[] factories;

    /**
     * The varargs array is stored as given and must hold at least two factories, since both loops
     * read indices 0 and 1.
     */
    public CompositeMessageInfoFactory(MessageFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        MessageFactory[] factories = this.factories;
        // Only the first two factories are consulted.
        for (int i = 0; i < 2; i++) {
            MessageFactory messageFactory = factories[i];
            if (messageFactory.isSupported(cls)) {
                return messageFactory.messageInfoFor(cls);
            }
        }
        String name = cls.getName();
        throw new UnsupportedOperationException("No factory is available for message type: " + name);
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageFactory[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
