package cloud.talbeza.pos.views

import cloud.talbeza.pos.Pos

/**
 * A line of the ticket on the POS screen; a tap selects it.
 */
class ItemLineView(ti: cloud.talbeza.pos.models.TicketItemModel, position: Int) : ItemLine(Pos.app, ti, position, { line ->
    var v = line.parent
    while (v != null && v !is TicketContentView) v = v.parent
    (v as? TicketContentView)?.select(line.pos)
    Pos.app.ticket.currItem = line.ti
    Pos.app.ticket.dirty = true
    PosDisplays.update()
})
