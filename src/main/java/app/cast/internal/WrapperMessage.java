/*
 * A message that holds one ValueMessage. It is written through the static setValue and read
 * through getValue, which returns ValueMessage's default instance while nothing has been set.
 */
package app.cast.internal;

import java.util.Objects;

public final class WrapperMessage extends GeneratedMessageLite<WrapperMessage, WrapperMessageBuilder> implements MessageLiteOrBuilder {
    private static final WrapperMessage DEFAULT_INSTANCE;
    private ValueMessage value_;

    static {
        WrapperMessage instance = new WrapperMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(WrapperMessage.class, instance);
    }

    public static WrapperMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes straight into the given message. requireNonNull throws NullPointerException on a null
     * value, so once value_ is set it stays non-null.
     */
    public static void setValue(WrapperMessage message, ValueMessage value) {
        Objects.requireNonNull(value);
        message.value_ = value;
    }

    public final ValueMessage getValue() {
        return this.value_ == null ? ValueMessage.getDefaultInstance() : this.value_;
    }

    @Override
    public final Object dispatch(int method, Object first, Object second) {
        // Code 5 gives a new WrapperMessageBuilder and 4 a new, unset WrapperMessage; the other
        // codes behave as in the fieldless messages.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new WrapperMessage();
            case 4:
                return new WrapperMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
