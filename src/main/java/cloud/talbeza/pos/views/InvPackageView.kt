/*
 * Shows the package keypad. Each size button reports its own label, parsed as an integer, through
 * onPackage. Enter and delete are forwarded to the listener unchanged.
 */
package cloud.talbeza.pos.views

import android.util.SparseArray
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R

class InvPackageView(listener : InvListener ) : PosView(app , null) , ThemeListener{

    val keyValues = SparseArray<String>()
    var input = 0

    init {
        app.inflater.inflate(R.layout.package_keyboard_layout , this)
        val numKeys = listOf(
            R.id.keyboard_24,
            R.id.keyboard_18,
            R.id.keyboard_12,
            R.id.keyboard_10,
            R.id.keyboard_6,
            R.id.keyboard_4
        )
        // A button label that is not an integer would make toInt throw on click.
        for (k in numKeys ) {
            val button = findViewById<PosButton>(k)
            button.setOnClickListener {
                listener.onPackage( button.text.toString().toInt())
            }
        }
        val enter = findViewById<PosButton>(R.id.package_enter)
        enter.setOnClickListener {
            listener.onPackageEnter()
        }
        val del = findViewById<PosButton>(R.id.package_del)
        del.setOnClickListener {
            listener.onPackageDel()
        }
    }
}
