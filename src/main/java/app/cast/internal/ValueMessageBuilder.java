/*
 * Builder that starts from ValueMessage's shared default instance.
 */
package app.cast.internal;

public final class ValueMessageBuilder extends GeneratedMessageLiteBuilder<ValueMessage, ValueMessageBuilder> {
    public ValueMessageBuilder() {
        super(ValueMessage.getDefaultInstance());
    }
}
