/*
 * Stand-in for the event store of Google's event-persistence runtime (outside code under a renamed name): an
 * SQLite database holding stored events (table `events`) and the payload chunks of events whose payload is not
 * kept inline (table `event_payloads`).
 */
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import formats.PayloadFormat;

public class SqlEventDatabase extends SQLiteOpenHelper {
    /** The format of a payload stored without a format label. */
    public static final PayloadFormat DEFAULT_FORMAT = new PayloadFormat("default");

    /** A step run against a value of the store, such as a cursor. */
    public interface Operation {
        Object apply(Object value);
    }

    /** A null name keeps the database in memory. */
    public SqlEventDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, timestamp INTEGER NOT NULL,"
                + " uptime INTEGER NOT NULL, payload_format TEXT, payload BLOB, code INTEGER, inline INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL REFERENCES events(_id),"
                + " sequence_num INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Runs the operation on the cursor, then closes the cursor. */
    public static Object useCursor(Cursor cursor, Operation operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
