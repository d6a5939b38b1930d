package cloud.talbeza.pos.util

import android.util.Log

object Logger {
    private const val TAG = "pos"

    fun d(msg: String) { Log.d(TAG, msg); server(2, msg) }

    fun i(msg: String) { Log.i(TAG, msg); server(1, msg) }

    fun w(msg: String) { Log.w(TAG, msg); server(1, msg) }

    /** Very chatty dumps. */
    fun x(msg: String) { Log.v(TAG, msg); server(3, msg) }

    private val levels = listOf("none", "info", "debug", "verbose")

    /**
     * Also to the back office's log (ServerLog) when the config's server_log level takes this level.
     */
    private fun server(level: Int, msg: String) {
        if (Config.ready && levels.indexOf(Config.getString("server_log")) >= level) ServerLog.post(msg)
    }

    fun stack(msg: String) { Log.w(TAG, msg, Throwable()) }
}
