/*
 * Builder whose starting message depends on kind: kind 1 starts from GeneratedMessageTwo's default
 * instance, and any other kind, such as 0 or 2, starts from ProtoMessageFour's.
 */
package app.cast.internal;

public final class ProtoBuilderFour extends GeneratedMessageLiteBuilder {
    public ProtoBuilderFour(int kind) {
        super(defaultInstanceFor(kind));
    }

    // Picks the message type the builder starts from
    private static GeneratedMessageLite defaultInstanceFor(int kind) {
        switch (kind) {
            case 1:
                return GeneratedMessageTwo.getDefaultInstance();
            default:
                return ProtoMessageFour.getDefaultInstance();
        }
    }
}
