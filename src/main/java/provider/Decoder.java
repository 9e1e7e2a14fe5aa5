package provider;

/** What DefaultDecoderProvider hands out; nothing reads any member of it. */
public final class Decoder {
}
