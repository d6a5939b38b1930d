package cloud.talbeza.pos.cloud

import android.os.Handler
import android.os.Message

import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.ProgressUpdate

/**
 * Brings the catalogue and config down from the back office in batches, and sends completed
 * records up through the pos_updates queue.
 */
object BackOffice {
    private const val LIMIT = 50
    private var progress: Handler? = null

    init {
        // Nothing is in flight when the process starts, so rows marked as sending go back to waiting.
        DB.exec("update pos_updates set status = 0 where status = ?", arrayOf<Any>(1))
    }

    fun setProgress(handler: Handler) {
        progress = handler
    }

    /**
     * Downloads from the last update applied; when all is in, sends what is waiting to go up.
     */
    fun resume() {
        Post("pos/updates").add(PosObj().put("update_id", Local.getInt("update_id", 0)).put("limit", LIMIT)).exec { result ->
            if (result.getInt("status") != 0) {
                Logger.w("download failed... " + result.getString("status_text"))
                return@exec
            }
            for (update in result.getList("updates"))
                DB.insert(update.getString("table"), update["row"])
            Local.put("update_id", result.getInt("update_id"))
            val count = result.getInt("count")
            progress?.sendMessage(Message.obtain().also { it.obj = ProgressUpdate(count, result.getInt("update_id"), result.getInt("total")) })
            if (count > 0) resume() else send()
        }
    }

    /**
     * Queues a record for the back office (kind is its call: tickets, customers, ...) and sends it.
     */
    fun upload(kind: String, record: PosObj) {
        val update = PosObj().put("kind", kind).put("payload", Post.json(record).toString()).put("status", 1)
        send(update.put("id", DB.insert("pos_updates", update)))
    }

    /**
     * Sends what earlier uploads left in the queue.
     */
    private fun send() {
        val pending = DbResult("select id, kind, payload from pos_updates where status = 0 order by id")
        while (pending.fetchRow()) send(pending.row())
    }

    private fun send(update: PosObj) {
        Post("pos/" + update.getString("kind")).add(PosObj(update.getString("payload"))).exec {
            if (it.getInt("status") == 0) DB.exec("delete from pos_updates where id = ?", arrayOf<Any>(update.getInt("id")))
            else DB.exec("update pos_updates set status = 0 where id = ?", arrayOf<Any>(update.getInt("id")))
        }
    }
}
