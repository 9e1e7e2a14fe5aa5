package app.binding;

/** Version of the review service protocol this client speaks. */
public final class ProtocolVersion {
    public static final int VERSION = 1;

    private ProtocolVersion() {
    }
}
