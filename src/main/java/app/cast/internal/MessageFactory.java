/*
 * Looks up schema info for message classes and reports which classes it supports.
 */
package app.cast.internal;

public interface MessageFactory {
    MessageInfo messageInfoFor(Class<?> messageClass);

    boolean isSupported(Class<?> messageClass);
}
