/*
 * Packs three untyped values and reads them back according to the constructor that filled them. As
 * a registry built by the no-argument constructor, it keeps a forward map, a reverse map and an
 * index map, and register updates all three together. As a SQL cursor operation, apply turns event
 * rows into StoredEvent objects in a list and fetches payload bytes from a second table when they
 * are not stored inline. As a remote call, accept sends a token over the cast service channel and
 * completes the task. Each method casts the fields to the types its role expects, so calling it on
 * an instance filled for another role can throw ClassCastException.
 */
package app.events;

import android.database.Cursor;
import android.os.Parcel;

import app.extensions.AppExtensions;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import castclient.CastConnection;
import castclient.CastMessaging;

import castservice.CastServiceClient;
import castservice.CastServiceStub;

import clientbase.BaseServiceClient;

import eventmodel.EventContext;
import eventmodel.FormattedPayload;
import eventmodel.LoggedEvent;
import eventmodel.LoggedEventRecord;

import eventstore.SqlEventDatabase;
import eventstore.StoredEvent;

import formats.PayloadFormat;

import ipc.ParcelChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.core.Koin;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import support.CommonUtils;

/** Holds three values whose meaning depends on the role the instance was created for. */
public final class EventCursorReader implements SqlEventDatabase.Operation, RemoteCall {

    /**
     * The meaning of these three values depends on the constructor used. The map role uses
     * register and indexOf, the SQL role uses apply, and the remote-call role uses accept.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    /**
     * The three maps are separate objects, so the forward, reverse and index entries written by
     * register never overlap.
     */
    public EventCursorReader() {
        first = new HashMap<>();
        second = new HashMap<>();
        third = new HashMap<>();
    }

    /**
     * General constructor for the SQL and remote-call roles; values must come in the order apply
     * or accept casts them, for example the database, the target list and the event context for
     * apply.
     */
    public EventCursorReader(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public EventCursorReader(Koin koin, Scope scope, ParametersHolder parameters) {
        first = koin;
        second = scope;
        third = parameters;
    }

    public EventCursorReader(Koin koin, Scope scope, ParametersHolder parameters, int flags) {
        first = koin;
        second = scope;
        third = null;
    }

    @Override
    public void accept(Object client, Object completion) {
        CastConnection connection = (CastConnection) first;
        CastMessaging.MessageCallback call = (CastMessaging.MessageCallback) second;
        String token = (String) third;
        BaseServiceClient self = (CastServiceClient) client;
        TaskCompletionSource task = (TaskCompletionSource) completion;
        // The connection state must not be 1 before anything is sent; the message passed with the
        // check is Not active connection.
        AppExtensions.checkState(connection.connectionState != 1, "Not active connection");
        // With no callback nothing is sent, but the task below still completes with null.
        if (call != null) {
            ParcelChannel channel = (CastServiceStub) self.getServiceInterface();
            Parcel outParcel = channel.obtainParcel();
            outParcel.writeString(token);
            // The token is the only value written to the parcel, which is sent under transaction
            // code 12.
            channel.transact(12, outParcel);
        }
        task.setResult(null);
    }

    /**
     * A duplicate key overwrites its entries. If two keys share a value, the reverse map keeps
     * only the last key registered. Returns this so calls can be chained.
     */
    public EventCursorReader register(String key, String value, int index) {
        ((Map<String, String>) first).put(key, value);
        ((Map<String, String>) second).put(value, key);
        ((Map<String, Integer>) third).put(key, index);

        return this;
    }

    public int indexOf(String key) {
        Integer index = ((Map<String, Integer>) third).get(key);

        // A key that was never registered gives 0, the same result as a key registered at index 0.
        return index != null ? index : 0;
    }

    /**
     * Reads every remaining row from the cursor's current position. Column 0 is the event id, 1
     * the name, 2 the timestamp, 3 the uptime, 4 the format label, 5 the inline bytes, 6 an
     * optional code and 7 the inline flag. Results go into the target list, and the method itself
     * returns null.
     */
    @Override
    public Object apply(Object cursorObject) {
        SqlEventDatabase db = (SqlEventDatabase) first;
        List target = (List) second;
        EventContext eventFactory = (EventContext) third;
        Cursor cursor = (Cursor) cursorObject;
        PayloadFormat unknownLabel = SqlEventDatabase.DEFAULT_FORMAT;

        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Any nonzero value in column 7 means the bytes are in column 5 of this same row.
            boolean payloadInline = cursor.getInt(7) != 0;
            LoggedEventRecord.Builder builder = new LoggedEventRecord.Builder();

            builder.metadata = new HashMap();
            builder.setName(cursor.getString(1));
            builder.setTimestamp(cursor.getLong(2));
            builder.setUptime(cursor.getLong(3));

            if (payloadInline) {
                String label = cursor.getString(4);

                // A null label falls back to the database's default format.
                builder.setPayload(new FormattedPayload(label == null ? unknownLabel : new PayloadFormat(label), cursor.getBlob(5)));
            } else {
                String label = cursor.getString(4);
                // Payload rows for this event are fetched in sequence_num order; for example,
                // event id 42 queries with the argument "42". useCursor with PAYLOAD_READER then
                // turns that cursor into the byte array.
                Cursor payloadCursor = db.getDatabase().query(
                        "event_payloads",
                        new String[]{"bytes"},
                        "event_id = ?",
                        new String[]{String.valueOf(eventId)},
                        null,
                        null,
                        "sequence_num");
                byte[] bytes = (byte[]) SqlEventDatabase.useCursor(payloadCursor, CommonUtils.PAYLOAD_READER);

                builder.setPayload(new FormattedPayload(label == null ? SqlEventDatabase.DEFAULT_FORMAT : new PayloadFormat(label), bytes));
            }

            // The code is set only when column 6 is not SQL NULL; otherwise the builder's own
            // value is left as it is.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }

            LoggedEvent event = builder.build();

            // Each StoredEvent pairs the row id with the shared event context and the built event.
            target.add(new StoredEvent(eventId, eventFactory, event));
        }

        return null;
    }
}
