package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.PosDisplays

/**
 * The base of every control: action stores the PosObj it is given and runs _action when
 * beforeAction allows it.
 */
abstract class Control : PosControl {
    private var posObj: PosObj? = null

    open fun action(po: PosObj?) {
        if (po != null) posObj(po)
        if (!beforeAction()) return
        _action(posObj())
    }

    fun posObj(): PosObj = posObj ?: PosObj().also { posObj = it }

    fun posObj(po: PosObj): Control {
        posObj = po
        return this
    }

    open fun beforeAction(): Boolean = true

    open fun updateDisplays() {
        PosDisplays.update()
        DeviceManager.customerDisplay?.update(Pos.app.ticket)
    }

    open fun clear() {
        posObj = null
        Pos.app.input.clear()
    }

    companion object {
        /**
         * The control named in the configuration, or Null when there is no such class.
         */
        @JvmStatic
        fun factory(cls: String): Control {
            return try {
                Class.forName("cloud.talbeza.pos.controls.$cls").getDeclaredConstructor().newInstance() as Control
            } catch (e: Exception) {
                Logger.w("invalid control... $cls")
                Null()
            }
        }
    }
}
