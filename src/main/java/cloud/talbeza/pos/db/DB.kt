package cloud.talbeza.pos.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.util.PosObj

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The local SQLite database; its tables are created from assets/schema.sql on first open.
 */
object DB {
    private var context: Context? = null
    private var helper: SQLiteOpenHelper? = null
    private val columns = HashMap<String, Set<String>>()

    private class Helper(val c: Context) : SQLiteOpenHelper(c, "pos.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // Each ;-separated statement of schema.sql runs once, when the database file is first
            // created.
            c.assets.open("schema.sql").bufferedReader().use { it.readText() }.split(";")
                .map { it.trim() }.filter { it.isNotEmpty() }.forEach { db.execSQL(it) }
        }

        // The schema version is 1, so there are no upgrade steps.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun db(): SQLiteDatabase {
        // A new activity instance closes the old helper and empties the column cache, since both
        // belonged to the previous context.
        if (context !== Pos.app) {
            helper?.close()
            columns.clear()
            context = Pos.app
            helper = Helper(Pos.app)
        }
        return helper!!.writableDatabase
    }

    @JvmStatic
    fun instance(): DB = this

    fun exec(sql: String) = db().execSQL(sql)

    fun exec(sql: String, args: Array<Any>) = db().execSQL(sql, args)

    fun query(sql: String): ResultSet = ResultSet(db().rawQuery(sql, null))

    /**
     * Inserts the row, replacing one with the same id; keys that are not columns of the table are
     * left out. Returns the row id.
     */
    fun insert(table: String, row: PosObj): Int {
        // Column names are read once per table and reused until the context changes.
        val cols = columns.getOrPut(table) {
            val names = HashSet<String>()
            db().rawQuery("pragma table_info($table)", null).use { while (it.moveToNext()) names.add(it.getString(1)) }
            names
        }
        val values = ContentValues()
        for ((k, v) in row.entries) {
            // Keys the table does not have are skipped rather than causing an error.
            if (k !in cols) continue
            when (v) {
                is Int -> values.put(k, v)
                is Long -> values.put(k, v)
                is Double -> values.put(k, v)
                is Float -> values.put(k, v.toDouble())
                is Boolean -> values.put(k, if (v) 1 else 0)
                is String -> values.put(k, v)
                else -> values.put(k, Post.json(v).toString())
            }
        }
        // An existing row with the same key is replaced; the row id SQLite returns is narrowed to
        // Int.
        return db().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE).toInt()
    }

    fun timestamp(d: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Timestamps are always written in UTC.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(d)
    }

    /**
     * The cursor's current row: whole numbers as Int, decimals as Double, nulls left out.
     */
    fun row(c: Cursor): PosObj {
        val row = PosObj()
        for (i in 0 until c.columnCount) {
            when (c.getType(i)) {
                Cursor.FIELD_TYPE_INTEGER -> {
                    val l = c.getLong(i)
                    // Example: 42 becomes Int 42, while 5000000000 does not fit an Int and stays a
                    // Long.
                    row.put(c.getColumnName(i), if (l.toInt().toLong() == l) l.toInt() else l)
                }
                Cursor.FIELD_TYPE_FLOAT -> row.put(c.getColumnName(i), c.getDouble(i))
                // Null and blob columns match no branch, so they are left out of the row.
                Cursor.FIELD_TYPE_STRING -> row.put(c.getColumnName(i), c.getString(i))
            }
        }
        return row
    }
}
