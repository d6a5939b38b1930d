/*
 * Restarts the app unconditionally, ignoring the passed object.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.util.PosObj

class Restart : Control() {
        override fun _action(posObj: PosObj?) {
            app.restart()
        }
}
