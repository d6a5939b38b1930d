/*
 * Posts a log string as the pos_log field to pos/pos-log, but only after Config.ready is set and
 * while the server log level is info, debug or verbose.
 */
package cloud.talbeza.pos.util

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.cloud.Post

class ServerLog {

  companion object {

    @JvmStatic
    fun post(log: String){
      if(Config.ready) {

        when (Pos.app.getServerLog()) {
          "info" -> { }
          "debug" -> { }
          "verbose" -> { }
          else -> return
        }

        Post("pos/pos-log")
            .add(PosObj().put("pos_log", log))
            .exec({postResult -> run {  }})
      }
    }
  }
}
