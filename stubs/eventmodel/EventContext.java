/*
 * Stand-in for the context (destination) that stored events of Google's event-persistence runtime belong to.
 */
package eventmodel;

public class EventContext {}
