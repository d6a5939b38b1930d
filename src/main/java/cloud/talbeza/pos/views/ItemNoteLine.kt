/*
 * Builds one ticket note row from the note layout, showing the note object's "note" string as its
 * description text.
 */
package cloud.talbeza.pos.views

import android.widget.LinearLayout
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj

class ItemNoteLine(note : PosObj, isVoid : Boolean) : LinearLayout(app)
{
    init {
        app.inflater.inflate(R.layout.ticket_item_note_line, this)
        val desc = findViewById<PosText>(R.id.ticket_item_note_line_desc)
        desc.text = note.getString("note")
    }
}
