/*
 * Builder whose starting message depends on kind: 2 starts from OptionsMessage, any other value
 * from LabelMessage.
 */
package app.cast.internal;

public final class LabelOptionsBuilder extends GeneratedMessageLiteBuilder {
    public LabelOptionsBuilder(int kind) {
        super(defaultInstanceFor(kind));
    }

    // Picks the message type the builder starts from
    private static GeneratedMessageLite defaultInstanceFor(int kind) {
        switch (kind) {
            case 2:
                return OptionsMessage.getDefaultInstance();
            default:
                return LabelMessage.getDefaultInstance();
        }
    }
}
