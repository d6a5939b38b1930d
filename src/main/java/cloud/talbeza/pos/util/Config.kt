package cloud.talbeza.pos.util

import cloud.talbeza.pos.db.DbResult

/**
 * The POS configuration downloaded from the back office, plus values the app sets at run time.
 */
object Config : PosObj() {
    var ready = false

    @JvmStatic
    fun instance(): Config = this

    /**
     * Loads the config row of this POS; ready only when there is one.
     */
    fun load(configID: Int): Config {
        clear()
        ready = false
        val result = DbResult("select config from pos_configs where id = ?", arrayOf(configID.toString()))
        while (result.fetchRow()) {
            consume(result.row().getString("config"))
            ready = true
        }
        return this
    }
}
