/*
 * Generic type with a source type F and a target type T, declaring no methods.
 */
package app.cast.internal;

public interface Converter<F, T> {
}
