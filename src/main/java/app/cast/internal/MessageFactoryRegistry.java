/*
 * Builds the two-factory composite used to look up message info, with MessageInfoFactory.INSTANCE
 * placed first so that it is asked first.
 */
package app.cast.internal;

import java.lang.reflect.InvocationTargetException;

public final class MessageFactoryRegistry implements SchemaProvider {
    public static final MessageFactory DEFAULT_FACTORY = new FallbackMessageFactory();
    public final MessageFactory factory;

    public MessageFactoryRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageFactory[] factories = new MessageFactory[2];
        factories[0] = MessageInfoFactory.INSTANCE;
        MessageFactory messageFactory;
        try {
            // The class is looked up by reflection and getInstance is called as a static method;
            // any exception, such as the class being absent, puts DEFAULT_FACTORY in the second
            // slot instead.
            messageFactory = (MessageFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception unused) {
            messageFactory = DEFAULT_FACTORY;
        }
        factories[1] = messageFactory;
        this.factory = new CompositeMessageInfoFactory(factories);
    }
}
