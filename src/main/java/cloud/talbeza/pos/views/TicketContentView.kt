/*
 * Shows the current ticket's item and tender lines inside a scroller, registering with PosDisplays
 * when built and scrolling to the bottom after each layout pass. update uses itemCount as the
 * number of items already shown, so it either rebuilds everything or appends only the new items.
 * The selection methods read and write Pos.app's select state, not this view's own select fields.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

class TicketContentView(context: Context, attrs:AttributeSet?): PosSwipeView(context, attrs), PosDisplay  {
    lateinit var scroller: ScrollView
    lateinit var content: LinearLayout
    var itemCount = 0
    var select = 0
    var selectValues: MutableList<Int> = mutableListOf()
    var singleSelect = false

    init {
        Pos.app.inflater.inflate(R.layout.ticket_content_layout, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scroller = findViewById(R.id.ticket_content_scroller)
        content = findViewById(R.id.ticket_content)
        PosDisplays.add(this)
        // Each global layout scrolls to the content's full height, which keeps the newest line
        // visible.
        content.viewTreeObserver.addOnGlobalLayoutListener { scroller.smoothScrollTo(0, content.height) }
    }

    override fun update() {
        // A dirty ticket rebuilds every item and tender line; otherwise only items beyond the previous count
        // are appended.
        if(Pos.app.ticket.dirty) {
            content.removeAllViews()
            Pos.app.ticket.items.forEachIndexed { index, item ->
                content.addView(ItemLineView(item, index))
            }
            Pos.app.ticket.tenders.forEach { tender ->
                content.addView(TenderLine(tender))
            }
            Pos.app.ticket.dirty = false
        } else if(Pos.app.ticket.items.size > itemCount) {
            var i: Int = itemCount
            while(i < Pos.app.ticket.items.size) {
                // i++ passes the current index to the view and then advances it; with itemCount 2
                // and 4 items, rows 2 and 3 are added.
                content.addView(ItemLineView(Pos.app.ticket.items[i], i++))
            }
        }
        itemCount = Pos.app.ticket.items.size
    }

    override fun clear() {
        // The lines are wiped only when the ticket has no items left.
        if(!Pos.app.ticket.hasItems()) {
            content.removeAllViews()
            content.invalidate()
        }
    }

    fun select(position: Int) {
        if(singleSelect) {
            clearSelect()
        }
        Pos.app.select = position
        Pos.app.selectValues.add(position)
    }

    fun clearSelect() {
        Pos.app.select = -1
        Pos.app.selectValues.clear()
    }

    fun selectValues(): MutableList<Int> {
        return Pos.app.selectValues
    }

}
