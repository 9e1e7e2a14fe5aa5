package app.cast.internal;

public final class GeneratedMessageFiveBuilder extends GeneratedMessageLiteBuilder<GeneratedMessageFive, GeneratedMessageFiveBuilder> {
    // Only one message type is built here, whatever the kind.
    public GeneratedMessageFiveBuilder(int kind) {
        super(GeneratedMessageFive.getDefaultInstance());
    }
}
