/*
 * Empty class passed to codec factories; it carries no state.
 */
package app.cast.internal;

public class MapFieldSchema {
}
