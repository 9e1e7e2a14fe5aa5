/*
 * Stand-in for a helper of Google's event-persistence runtime: the reader of an event's payload chunks.
 */
package support;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

import eventstore.SqlEventDatabase;

public final class CommonUtils {
    /** Joins the blobs in column 0 of every remaining row, in row order, into one byte array. */
    public static final SqlEventDatabase.Operation PAYLOAD_READER = value -> {
        Cursor cursor = (Cursor) value;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            bytes.writeBytes(cursor.getBlob(0));
        }
        return bytes.toByteArray();
    };

    private CommonUtils() {
    }
}
