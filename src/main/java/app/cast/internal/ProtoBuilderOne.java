/*
 * Kind 1 starts the builder from ProtoMessageOne's default instance and kind 4 from
 * ProtoMessageFive's; every other kind, such as 0 or 2, uses GeneratedMessageFour's.
 */
package app.cast.internal;

public final class ProtoBuilderOne extends GeneratedMessageLiteBuilder {
    public ProtoBuilderOne(int kind) {
        super(defaultInstanceFor(kind));
    }

    // Picks the message type the builder starts from
    private static GeneratedMessageLite defaultInstanceFor(int kind) {
        switch (kind) {
            case 1:
                return ProtoMessageOne.getDefaultInstance();
            case 4:
                return ProtoMessageFive.getDefaultInstance();
            default:
                return GeneratedMessageFour.getDefaultInstance();
        }
    }
}
