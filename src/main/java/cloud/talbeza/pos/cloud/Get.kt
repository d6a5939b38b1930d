/*
 * Sends a GET request and passes the JSON reply, or an error object, to a callback; build it,
 * optionally chain url() and timeout(), then call exec().
 */
package cloud.talbeza.pos.cloud

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.PosObj

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

class Get (var url:String) {

    constructor() : this("")
    var relativeUrl:Boolean = true
    var timeout = 20000

    /**
     * Runs after relativeUrl is set to true, so the constructor's path is always prefixed.
     */
    init {
        if (relativeUrl) this.url = Pos.app.getString("posapi") + this.url
    }
    companion object {
        /**
         * One queue is shared by every Get.
         */
        val queue: RequestQueue = Volley.newRequestQueue(Pos.app)
    }

    fun exec(fn:(PosObj)->Unit ){
        val req = JsonObjectRequest(Request.Method.GET, url, null,
            Response.Listener {
                fn(PosObj(it).put("status", 0))
            },
            Response.ErrorListener {
                // Every kind of failure gives the same status 1 object.
                fn(PosObj().put("status", 1).put("status_text", "unknown_error"))
            })
        // Zero retries, so each request is tried once.
        req.retryPolicy = DefaultRetryPolicy(timeout, 0, 1f)
        queue.add(req)
    }
    fun url(url:String) : Get {
        relativeUrl = false
        this.url = url
        return this

    }
    // t is given in seconds
    fun timeout(t:Int) : Get {
        // For example, timeout(30) stores 30000 ms; exec() reads this value, so call it before
        // exec().
        timeout = t*1000
        return this
    }
}
