package cloud.talbeza.pos.cloud

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.PosObj

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import org.json.JSONArray
import org.json.JSONObject

/**
 * A JSON POST; the POST twin of Get. A relative url goes to the back office (posapi).
 */
class Post(var url: String) {

    constructor() : this("")
    var timeout = 20000
    val body = PosObj()

    init {
        this.url = Pos.app.getString("posapi") + this.url
    }

    companion object {
        val queue: RequestQueue = Volley.newRequestQueue(Pos.app)

        /**
         * The value as org.json would hold it: objects and lists converted all the way down.
         */
        fun json(v: Any): Any = when (v) {
            is Map<*, *> -> JSONObject().also { o -> v.forEach { (k, e) -> o.put(k.toString(), e?.let { json(it) }) } }
            is List<*> -> JSONArray().also { a -> v.forEach { a.put(it?.let { e -> json(e) }) } }
            else -> v
        }
    }

    fun url(url: String): Post {
        this.url = url
        return this
    }

    // t is given in seconds
    fun timeout(t: Int): Post {
        timeout = t * 1000
        return this
    }

    fun add(p: PosObj): Post = add(p, true)

    /**
     * Merges p into the body; identify adds this POS's registration.
     */
    fun add(p: PosObj, identify: Boolean): Post {
        body.putAll(p)
        if (identify)
            body.put("business_unit_id", Pos.app.buID()).put("pos_no", Pos.app.posNo()).put("config_id", Pos.app.posConfigID())
        return this
    }

    fun exec(fn: (PosObj) -> Unit) {
        val req = JsonObjectRequest(Request.Method.POST, url, json(body) as JSONObject,
            Response.Listener {
                val result = PosObj(it)
                if (!result.has("status")) result.put("status", 0)
                fn(result)
            },
            Response.ErrorListener { error ->
                val result = PosObj()
                try {
                    error.networkResponse?.let { result.consume(String(it.data)) }
                } catch (e: Exception) {
                }
                fn(result.put("status", 1).put("status_text", error.toString()))
            })
        // Zero retries, with timeout in milliseconds.
        req.retryPolicy = DefaultRetryPolicy(timeout, 0, 1f)
        queue.add(req)
    }
}
