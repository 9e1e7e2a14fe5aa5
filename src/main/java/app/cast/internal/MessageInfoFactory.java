package app.cast.internal;

public final class MessageInfoFactory implements MessageFactory {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageClass) {
        if(!GeneratedMessageLite.class.isAssignableFrom(messageClass)) {
            String name = messageClass.getName();
            throw new IllegalArgumentException(name.length() != 0?"Unsupported message type: ".concat(name):new String("Unsupported message type: "));
        } else {
            try {
                Class subclass = messageClass.asSubclass(GeneratedMessageLite.class);
                return (MessageInfo)GeneratedMessageLite.defaultInstanceOf(subclass).dispatch(3, (Object)null, (Object)null);
            } catch (Exception e) {
                String name = messageClass.getName();
                throw new RuntimeException(name.length() != 0?"Unable to get message info for ".concat(name):new String("Unable to get message info for "), e);
            }
        }
    }

    @Override
    public final boolean isSupported(Class<?> messageClass) {
        return GeneratedMessageLite.class.isAssignableFrom(messageClass);
    }
}
