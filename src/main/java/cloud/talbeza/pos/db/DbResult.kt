package cloud.talbeza.pos.db

import cloud.talbeza.pos.util.PosObj

/**
 * Runs the query at once; fetchRow steps through the rows and row gives the current one.
 */
class DbResult(sql: String, args: Array<String>? = null) {
    private val rows = ResultSet(DB.db().rawQuery(sql, args))

    fun fetchRow(): Boolean = rows.next()

    /**
     * A new PosObj on every call.
     */
    fun row(): PosObj = DB.row(rows.cursor)
}
