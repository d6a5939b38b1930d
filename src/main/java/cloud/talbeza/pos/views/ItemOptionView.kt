/*
 * Shows a dialog that lists item options as rows; tapping a row's description marks it and records
 * that option as the selection. All rows are built once in init and kept in choiceViews, which the
 * adapter hands back by position. The complete button closes the dialog and sends the chosen
 * option and the ticket's current item to the listener.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

import java.util.ArrayList

class ItemOptionView(val options : List<PosObj>, val listener : ControlListener, val title:String):DialogView(title) {

  private val choiceViews : MutableList<ItemChoice> = ArrayList()
  var listView : ListView
  lateinit var selected: PosObj
  var adapter: ListAdapter

  init {
    Logger.x("item option view... "+options.size)
    Pos.app.inflater.inflate(R.layout.item_option_layout, dialogLayout as ViewGroup)

    listView = findViewById(R.id.options_list)
    adapter = ListAdapter(Pos.app)
    listView.adapter = adapter

    // Fills one row per option, because getCount reports options.size while getView indexes
    // choiceViews directly.
    for (i in options) {
      i.put("selected",false)
      choiceViews.add(ItemChoice(i))
    }

    DialogControl.addView(this)
  }

  inner class ItemChoice(choice : PosObj) : LinearLayout(Pos.app) {
    var select : PosIconButton

    init {
      Pos.app.inflater.inflate(R.layout.item_choice_layout, this)
      select = findViewById(R.id.choice_select)
      val desc: PosButton = findViewById(R.id.choice_desc)

      desc.setText(choice.getString("item_desc"))
      desc.setOnClickListener {
        // Clearing every row's marker first leaves only the last tapped row marked, and that
        // option is the one stored in selected.
        for (i in choiceViews) {
          i.select.setText("")
        }
        select.setText(Pos.app.getString("fa_hand_point_right"))
        selected = choice
      }
    }
  }

  inner class ListAdapter(context: Context): BaseAdapter() {
    override fun getCount() : Int {
      return options.size
    }

    override fun getItem(position: Int): String {
      return options[position].toString()
    }

    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    /**
     * The recycled view is ignored, so position 2 always returns the third option's own row.
     */
    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
      return choiceViews[position]
    }

  }

  override fun actions(dialogView: DialogView) {

    Pos.app.inflater.inflate(R.layout.item_option_complete_layout,dialogActions as ViewGroup)
    var complete = findViewById<Button>(R.id.options_complete)

    complete.setOnClickListener {
      // only complete once a choice has been made
      if (::selected.isInitialized) {
        DialogControl.close()
        // The ticket's current item is read when complete is tapped, not when the dialog opens.
        listener.accept(PosObj().put("result", "item_side").put("choice", selected).put("parent", Pos.app.ticket.currItem))
      }
    }

  }

}
