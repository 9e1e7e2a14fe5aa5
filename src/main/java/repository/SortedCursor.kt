/*
 * Builds the reordered view once in init as a list of wrapped row positions. Every move method
 * goes through moveToPosition, which maps pos onto the wrapped cursor.
 */
package repository

import android.database.Cursor
import android.database.CursorWrapper

/**
 * Shows the rows of [cursor] in the order of [order], matched by the value of [columnName]. Rows whose
 * value is not in [order] are left out.
 */
class SortedCursor(cursor: Cursor, order: Array<String>, columnName: String) : CursorWrapper(cursor) {
    private val rows: List<Int>
    private var pos = -1

    init {
        val rowByValue = HashMap<String, Int>()
        val column = cursor.getColumnIndexOrThrow(columnName)
        cursor.moveToPosition(-1)
        while (cursor.moveToNext()) {
            // putIfAbsent keeps the first row of a repeated value, and rows whose column is null
            // are skipped; values a, b, a with order b, a, c give rows 1, 0.
            cursor.getString(column)?.let { rowByValue.putIfAbsent(it, cursor.position) }
        }
        rows = order.mapNotNull { rowByValue[it] }
    }

    override fun getCount() = rows.size
    override fun getPosition() = pos

    override fun moveToPosition(position: Int): Boolean {
        // Clamping to -1..size keeps the before-first and after-last states, in which moves return
        // false.
        pos = position.coerceIn(-1, rows.size)
        return pos in rows.indices && wrappedCursor.moveToPosition(rows[pos])
    }

    override fun move(offset: Int) = moveToPosition(pos + offset)
    override fun moveToFirst() = moveToPosition(0)
    override fun moveToLast() = moveToPosition(rows.size - 1)
    override fun moveToNext() = moveToPosition(pos + 1)
    override fun moveToPrevious() = moveToPosition(pos - 1)
    override fun isFirst() = rows.isNotEmpty() && pos == 0
    override fun isLast() = rows.isNotEmpty() && pos == rows.size - 1
    override fun isBeforeFirst() = rows.isEmpty() || pos == -1
    override fun isAfterLast() = rows.isEmpty() || pos == rows.size
}
