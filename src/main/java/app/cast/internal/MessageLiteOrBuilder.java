/*
 * Common view of messages and builders: each exposes its default instance.
 */
package app.cast.internal;

public interface MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();
}
