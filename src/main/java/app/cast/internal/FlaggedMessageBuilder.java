package app.cast.internal;

public final class FlaggedMessageBuilder extends MessageBuilder2<FlaggedMessage, FlaggedMessageBuilder> {
    // Only one message type is built here, whatever the kind.
    public FlaggedMessageBuilder(int kind) {
        super(FlaggedMessage.getDefaultInstance());
    }
}
