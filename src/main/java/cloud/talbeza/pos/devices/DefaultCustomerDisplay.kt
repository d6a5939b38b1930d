package cloud.talbeza.pos.devices

import android.app.Presentation
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.widget.LinearLayout
import android.widget.TextView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.util.extensions.currency

class DefaultCustomerDisplay : CustomerDisplay() {
    /** What the customer sees, one text a line. */
    val lines = ArrayList<String>()
    private var screen: Presentation? = null
    private val list = LinearLayout(Pos.app).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Registers itself as the active customer display on construction. It shows on the
     * terminal's second (customer-facing) screen; with none it is OffLine and only keeps its lines.
     */
    init {
        success(this)
        val display = (Pos.app.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
            .firstOrNull { it.displayId != Display.DEFAULT_DISPLAY && it.flags and Display.FLAG_PRESENTATION != 0 }
        if (display != null) {
            screen = Presentation(Pos.app, display).apply {
                setContentView(list)
                show()
            }
            deviceStatus = DeviceStatus.OnLine
        } else deviceStatus = DeviceStatus.OffLine
    }

    override fun deviceName() = "Default customer display"

    override fun stop() {
        screen?.dismiss()
    }

    override fun clear() {
        lines.clear()
        show()
    }

    /**
     * The ticket's lines (quantity, description, amount) and its total.
     */
    override fun update(ticket: TicketModel) {
        lines.clear()
        for (item in ticket.items)
            lines.add("${item.getInt("quantity")} ${item.getString("item_desc")} ${item.extAmount().currency()}")
        lines.add("${Pos.app.getString("total")} ${ticket.getDouble("total").currency()}")
        show()
    }

    override fun text(text: String, lineNo: Int) {
        while (lines.size <= lineNo) lines.add("")
        lines[lineNo] = text
        show()
    }

    private fun show() {
        list.removeAllViews()
        for (line in lines) list.addView(TextView(list.context).apply { text = line })
    }
}
