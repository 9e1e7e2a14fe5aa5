package app.cast.internal;

public final class FlaggedMessageBuilder extends GeneratedMessageLiteBuilder<FlaggedMessage, FlaggedMessageBuilder> {
    // Only one message type is built here, whatever the kind.
    public FlaggedMessageBuilder(int kind) {
        super(FlaggedMessage.getDefaultInstance());
    }
}
