/*
 * Stand-in for an outside callback interface that CornerShape implements; nothing calls a member of it.
 */
package callbacks;

public interface ResultCallback {
}
