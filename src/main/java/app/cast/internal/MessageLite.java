/*
 * Marker for lite messages; adds nothing to MessageLiteOrBuilder.
 */
package app.cast.internal;

public interface MessageLite extends MessageLiteOrBuilder {
}
