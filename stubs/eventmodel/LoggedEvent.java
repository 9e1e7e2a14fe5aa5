/*
 * Stand-in for an event of Google's event-persistence runtime.
 */
package eventmodel;

public abstract class LoggedEvent {}
