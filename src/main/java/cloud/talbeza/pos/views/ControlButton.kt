/*
 * Base class for buttons that run a Control chosen by the "class" entry of params. Construction
 * calls the subclass's draw, then finds or creates that Control and caches it in the shared
 * controls map, then wires clicks to it.
 */
package cloud.talbeza.pos.views

import android.view.View
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.util.PosObj

abstract class ControlButton(val params: PosObj, val controls: MutableMap<String, Control>) : LinearLayout(Pos.app) {
    lateinit var view: View
    abstract fun draw(params: PosObj)

    init {
        // This is called from the base constructor, before any subclass property initializers have
        // run.
        draw(params)

        var control = controls.get(params.getString("class"))
        if (control == null) {
            var cls = params.getString("class")
            Control.factory(cls)
            controls.put(params.getString("class"), Control.factory(cls))
        }

        if (::view.isInitialized) {
            view.setOnClickListener {
                // Each click passes the nested "params" object with entry_mode set to "control".
                controls.get(params.getString("class"))?.action(params["params"].put("entry_mode", "control"))
            }

            view.setOnLongClickListener {
                true
            }
        }
    }


}
