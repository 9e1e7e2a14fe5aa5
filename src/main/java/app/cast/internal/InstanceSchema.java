/*
 * Empty class passed to codec factories such as FieldMessageCodec.create.
 */
package app.cast.internal;

public class InstanceSchema {
}
