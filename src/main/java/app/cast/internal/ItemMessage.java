/*
 * Empty lite message; the static block makes and registers its only default instance with
 * GeneratedMessageLite.
 */
package app.cast.internal;

public final class ItemMessage extends GeneratedMessageLite<ItemMessage, Void> implements MessageLiteOrBuilder {
    private static final ItemMessage DEFAULT_INSTANCE;

    static {
        ItemMessage instance = new ItemMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ItemMessage.class, instance);
    }

    /**
     * Returns the registered instance, the same one dispatch code 6 answers.
     */
    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Code minus one selects the answer: 1 is initialized state 1, 3 empty message info, 4 a
        // new instance, 6 the default instance; anything else returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ItemMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
