/*
 * Declares a Converter from Integer to Object, with no members of its own.
 */
package app.errors;

import app.cast.internal.Converter;

public final class ErrorMapperModule implements Converter<Integer, Object> {
}
