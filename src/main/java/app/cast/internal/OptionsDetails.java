/*
 * A message type with no fields whose single default instance is built and registered at class
 * load; dispatch answers numbered method codes.
 */
package app.cast.internal;

public final class OptionsDetails extends GeneratedMessageLite<OptionsDetails, Void> implements MessageLiteOrBuilder {
    private static final OptionsDetails DEFAULT_INSTANCE;

    static {
        OptionsDetails instance = new OptionsDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OptionsDetails.class, instance);
    }

    public static OptionsDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Codes shift down by one: 1 gives byte 1, 3 a message info over an empty string, 4 a new
        // instance and 6 the default; 5 has no case and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new OptionsDetails();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
