/*
 * Builder for WrapperMessage whose setters are copy-on-write: if isBuilt is set, makeMutableCopy
 * runs and the flag is cleared before the value is written. setBuilder stores the result of
 * building the given builder, and the ProtoFieldTypes constructor ignores its argument.
 */
package app.cast.internal;

public final class WrapperMessageBuilder extends GeneratedMessageLiteBuilder<WrapperMessage, WrapperMessageBuilder> {
    public WrapperMessageBuilder() {
        super(WrapperMessage.getDefaultInstance());
    }

    public final WrapperMessageBuilder setValue(ValueMessage value) {
        if (this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }
        WrapperMessage.setValue(this.instance, value);
        return this;
    }

    public final WrapperMessageBuilder setBuilder(ValueMessageBuilder builder) {
        if (this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }
        WrapperMessage.setValue(this.instance, builder.build());
        return this;
    }

    public WrapperMessageBuilder(ProtoFieldTypes protoFieldTypes) {
        super(WrapperMessage.getDefaultInstance());
    }

    /**
     * Reads through the instance, so it returns ValueMessage's default until a value has been set.
     */
    public final ValueMessage getValue() {
        return this.instance.getValue();
    }
}
