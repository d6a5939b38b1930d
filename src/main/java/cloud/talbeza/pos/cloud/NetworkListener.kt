/*
 * Callbacks with empty default bodies, so implementers override only the ones they need.
 */
package cloud.talbeza.pos.cloud

import cloud.talbeza.pos.util.PosObj

interface NetworkListener {
    fun onSuccess(result: PosObj) { }
    fun onFail(result: PosObj) { }
    fun onReceive(result:String) { }
}
