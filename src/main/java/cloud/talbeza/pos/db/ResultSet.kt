/*
 * Wraps an Android Cursor; next advances it and closes the cursor once the rows run out, so later
 * calls just return false.
 */
package cloud.talbeza.pos.db

import android.database.Cursor

/**
 * Raw query rows; columns are 0-based.
 */
class ResultSet(val cursor: Cursor) {
    fun next(): Boolean {
        if (cursor.isClosed) return false
        if (cursor.moveToNext()) return true
        cursor.close()
        return false
    }

    fun getInt(col: Int): Int = cursor.getInt(col)

    fun getString(col: Int): String = cursor.getString(col) ?: ""

    fun close() = cursor.close()
}
