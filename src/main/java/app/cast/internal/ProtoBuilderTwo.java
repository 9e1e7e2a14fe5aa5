package app.cast.internal;

/**
 * Builder seeded by kind: 3 picks ProtoMessageTwo, 4 GeneratedMessageSix, 5 EntryListMessage, and
 * any other value, such as 1, ItemListMessage.
 */
public final class ProtoBuilderTwo extends GeneratedMessageLiteBuilder {
    public ProtoBuilderTwo(int kind) {
        super(defaultInstanceFor(kind));
    }

    // Picks the message type the builder starts from
    private static GeneratedMessageLite defaultInstanceFor(int kind) {
        switch (kind) {
            case 3:
                return ProtoMessageTwo.getDefaultInstance();
            case 4:
                return GeneratedMessageSix.getDefaultInstance();
            case 5:
                return EntryListMessage.getDefaultInstance();
            default:
                return ItemListMessage.getDefaultInstance();
        }
    }
}
