/*
 * An empty interface that declares no methods, so implementers gain only the type.
 */
package app.cast.mediasession;

public interface MediaSessionConfig {
}
