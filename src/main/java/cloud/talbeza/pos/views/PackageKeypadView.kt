/*
 * Inflates a keypad of six package-size buttons plus enter and delete, and forwards each press to
 * the listener passed to the constructor, using the app object as its context.
 */
package cloud.talbeza.pos.views

import android.util.SparseArray

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

class PackageKeypadView: PosLayout, ThemeListener {

  val  keyValues = SparseArray<String>()
  var  input = 0

  constructor(listener:PackageKeypadListener): super(Pos.app, null) {
    Pos.app.inflater.inflate(R.layout.package_keyboard_layout, this)

   val numKeys = listOf(R.id.keyboard_24,R.id.keyboard_18,R.id.keyboard_12,R.id.keyboard_6,R.id.keyboard_4,R.id.keyboard_1)

    numKeys.forEach {key ->
      val button = findViewById<PosButton>(key)
      button.setOnClickListener{
        // The value sent comes from parsing the button's label, so a label that is not an integer
        // throws NumberFormatException here.
        listener.onPackage(Integer.parseInt(button.text.toString()))
      }
    }

    val enter = findViewById<PosButton>(R.id.inventory_enter)
    enter.setOnClickListener { listener.onEnter() }

    val del  = findViewById<PosButton>(R.id.inventory_del)
    del.setOnClickListener { listener.onDel() }

  }

  override fun update(theme: Themes){
    super.update(theme)
  }

}
