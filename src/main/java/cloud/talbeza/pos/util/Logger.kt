package cloud.talbeza.pos.util

import android.util.Log

object Logger {
    private const val TAG = "pos"

    fun d(msg: String) { Log.d(TAG, msg) }

    fun i(msg: String) { Log.i(TAG, msg) }

    fun w(msg: String) { Log.w(TAG, msg) }

    /** Very chatty dumps. */
    fun x(msg: String) { Log.v(TAG, msg) }

    fun stack(msg: String) { Log.w(TAG, msg, Throwable()) }
}
