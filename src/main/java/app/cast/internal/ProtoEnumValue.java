/*
 * An empty interface, so implementers take on only the type.
 */
package app.cast.internal;

public interface ProtoEnumValue {
}
