/*
 * Empty generic type with key and value parameters and no members.
 */
package app.cast.internal;

public final class MapEntryDefaults<K, V> {
}
