/*
 * Stand-in for an outside callback interface that RetroHelpers implements; nothing calls a member of it.
 */
package callbacks;

public interface HelperCallback {
}
