/*
 * Stand-in for a stored event of Google's event-persistence runtime: its row id, context and event.
 */
package eventstore;

import eventmodel.EventContext;
import eventmodel.LoggedEvent;

public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final LoggedEvent event;

    public StoredEvent(long id, EventContext context, LoggedEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
