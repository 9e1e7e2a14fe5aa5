/*
 * Two separate stateless instances, told apart only by identity.
 */
package app.cast.internal;

public final class ListFieldHandler {
    public static final ListFieldHandler LITE = new ListFieldHandler();
    public static final ListFieldHandler FULL = new ListFieldHandler();
}
