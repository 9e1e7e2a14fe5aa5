package app.cast.internal;

public final class GeneratedMessageThreeBuilder extends GeneratedMessageLiteBuilder<GeneratedMessageThree, GeneratedMessageThreeBuilder> {
    // Only one message type is built here, whatever the kind.
    public GeneratedMessageThreeBuilder(int kind) {
        super(GeneratedMessageThree.getDefaultInstance());
    }
}
