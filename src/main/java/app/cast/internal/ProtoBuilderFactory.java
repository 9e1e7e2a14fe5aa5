/*
 * Creates a message builder whose starting message depends on an int kind; a static helper picks
 * it before the superclass constructor runs.
 */
package app.cast.internal;

public final class ProtoBuilderFactory extends GeneratedMessageLiteBuilder {
    public ProtoBuilderFactory(int kind) {
        super(defaultInstanceFor(kind));
    }

    // Picks the message type the builder starts from
    private static GeneratedMessageLite defaultInstanceFor(int kind) {
        // Kinds 1 to 6 map to six message types, and any other value, such as 0 or 7, falls back
        // to GeneratedMessageOne's default instance.
        switch (kind) {
            case 1:
                return ProtoMessageC.getDefaultInstance();
            case 2:
                return ProtoMessageD.getDefaultInstance();
            case 3:
                return ProtoMessageE.getDefaultInstance();
            case 4:
                return ProtoMessageThree.getDefaultInstance();
            case 5:
                return ProtoMessageF.getDefaultInstance();
            case 6:
                return PairListMessage.getDefaultInstance();
            default:
                return GeneratedMessageOne.getDefaultInstance();
        }
    }
}
