/*
 * ProtoList specialized to Integer elements, adding no methods of its own.
 */
package app.cast.internal;

public interface IntegerList extends ProtoList<Integer> {
}
