/*
 * Stand-in for the event store of Google's event-persistence runtime (outside code under a renamed name).
 */
package eventstore;

public class SqlEventDatabase {
    /** A step run against a value of the store, such as a cursor. */
    public interface Operation {
        Object apply(Object value);
    }
}
