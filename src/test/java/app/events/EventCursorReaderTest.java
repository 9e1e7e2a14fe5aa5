/*
 * Tests three uses of EventCursorReader, each through its own constructor. The first is a name
 * registry. The second reads rows of the events table into StoredEvent entries. The third is a
 * task body that, given a client and a completion source, may send a token to the cast service.
 * The cursor test writes rows straight into the SqlEventDatabase tables, including out-of-order
 * payload chunks. The service test sends calls through CastServiceClient and CastServiceStub into
 * a recording Binder, so the received code and token can be checked.
 */
package app.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Parcel;

import castclient.CastConnection;
import castclient.CastMessaging;
import castservice.CastServiceClient;
import castservice.CastServiceStub;
import com.google.android.gms.tasks.TaskCompletionSource;
import eventmodel.EventContext;
import eventmodel.LoggedEventRecord;
import eventstore.SqlEventDatabase;
import eventstore.StoredEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventCursorReaderTest {

    @Test
    public void registryChainsGivesIndicesAndPointsARepeatedValueAtTheNewestKey() {
        // register returns the registry itself so calls chain, and a name never registered gives
        // index 0.
        EventCursorReader registry = new EventCursorReader();
        assertSame(registry, registry.register("play", "p", 3).register("pause", "p", 5));
        assertEquals(3, registry.indexOf("play"));
        assertEquals(5, registry.indexOf("pause"));
        assertEquals(0, registry.indexOf("stop"));
        // Both names share the value p. The map in second keeps the later name, pause.
        assertEquals("pause", ((Map<?, ?>) registry.second).get("p"));
    }

    /**
     * Inserts one events row. A null format, payload or code is stored as SQL NULL, and inline is
     * stored as 1 or 0.
     */
    private static void insertEvent(SQLiteDatabase db, long id, String format, byte[] payload, Integer code, boolean inline) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("name", "event" + id);
        row.put("timestamp", 1000 + id);
        row.put("uptime", 2000 + id);
        row.put("payload_format", format);
        row.put("payload", payload);
        row.put("code", code);
        row.put("inline", inline ? 1 : 0);
        db.insertOrThrow("events", null, row);
    }

    /**
     * Adds one payload chunk for an event, tagged with its sequence number.
     */
    private static void insertChunk(SQLiteDatabase db, long eventId, int sequence, byte[] bytes) {
        ContentValues row = new ContentValues();
        row.put("event_id", eventId);
        row.put("sequence_num", sequence);
        row.put("bytes", bytes);
        db.insertOrThrow("event_payloads", null, row);
    }

    @Test
    public void readsInlineAndChunkedPayloadEventsInOrder() {
        SqlEventDatabase store = new SqlEventDatabase(RuntimeEnvironment.getApplication(), null);
        SQLiteDatabase db = store.getDatabase();
        insertEvent(db, 1, "json", new byte[]{1, 2}, 7, true);
        // Event 2 is not inline and has no payload, so its bytes must come from the chunk table.
        insertEvent(db, 2, null, null, null, false);
        insertChunk(db, 2, 1, new byte[]{5, 6});
        // Chunks are inserted out of order, and the reader must join them by sequence_num, giving
        // 3, 4, 5, 6.
        insertChunk(db, 2, 0, new byte[]{3, 4});
        // The chunk for inline event 1 is not used; that event's payload stays the row's own
        // bytes.
        insertChunk(db, 1, 0, new byte[]{9});

        List<StoredEvent> events = new ArrayList<>();
        EventContext context = new EventContext();
        // The query sorts by _id, so the events come out as 1 then 2.
        Object result = SqlEventDatabase.useCursor(db.rawQuery("SELECT _id, name, timestamp, uptime, payload_format,"
                + " payload, code, inline FROM events ORDER BY _id", null), new EventCursorReader(store, events, context));

        // The reader fills the events list as a side effect and returns null.
        assertNull(result);
        assertEquals(2, events.size());
        LoggedEventRecord inline = (LoggedEventRecord) events.get(0).event;
        assertEquals(1, events.get(0).id);
        // Each stored event holds the context object given to the reader.
        assertSame(context, events.get(0).context);
        assertEquals("event1", inline.name);
        assertEquals(1001, inline.timestamp);
        assertEquals(2001, inline.uptime);
        assertEquals("json", inline.payload.format.name);
        assertArrayEquals(new byte[]{1, 2}, inline.payload.bytes);
        assertEquals(Integer.valueOf(7), inline.code);

        LoggedEventRecord chunked = (LoggedEventRecord) events.get(1).event;
        assertEquals("event2", chunked.name);
        // A null payload_format falls back to the shared DEFAULT_FORMAT instance.
        assertSame(SqlEventDatabase.DEFAULT_FORMAT, chunked.payload.format);
        assertArrayEquals(new byte[]{3, 4, 5, 6}, chunked.payload.bytes);
        // A null code column stays null instead of becoming 0.
        assertNull(chunked.code);
    }

    /** Records the transactions the cast service receives. */
    static final class RecordingService extends Binder {
        /**
         * Zero until a transaction arrives, so a 0 here means the service was never called.
         */
        int code;
        String token;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface requires the caller's token to be the stub's class name.
            data.enforceInterface(CastServiceStub.class.getName());
            this.code = code;
            token = data.readString();
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void acceptRefusesAnInactiveConnectionAndSendsTheTokenOnlyWithACallback() {
        RecordingService service = new RecordingService();
        CastServiceClient client = new CastServiceClient(new CastServiceStub(service));
        CastMessaging.MessageCallback callback = new CastMessaging.MessageCallback() {};
        CastConnection connection = new CastConnection();

        // State 1 is refused: accept throws before touching the service or completing the task.
        connection.connectionState = 1;
        TaskCompletionSource<Void> refused = new TaskCompletionSource<>();
        try {
            new EventCursorReader(connection, callback, "urn:x-cast:tok").accept(client, refused);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Not active connection", e.getMessage());
        }
        assertFalse(refused.getTask().isComplete());
        assertEquals(0, service.code);

        connection.connectionState = 2;
        TaskCompletionSource<Void> silent = new TaskCompletionSource<>();
        // With state 2 and no callback, the task succeeds without any transaction.
        new EventCursorReader(connection, null, "urn:x-cast:tok").accept(client, silent);
        assertEquals(0, service.code);
        assertTrue(silent.getTask().isSuccessful());

        TaskCompletionSource<Void> sent = new TaskCompletionSource<>();
        new EventCursorReader(connection, callback, "urn:x-cast:tok").accept(client, sent);
        // With a callback, one transaction with code 12 carries the token string, and the task
        // completes with a null result.
        assertEquals(12, service.code);
        assertEquals("urn:x-cast:tok", service.token);
        assertTrue(sent.getTask().isSuccessful());
        assertNull(sent.getTask().getResult());
    }
}
