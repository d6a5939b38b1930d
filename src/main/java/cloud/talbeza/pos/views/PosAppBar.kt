package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.devices.DeviceStatus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The bar on top: a clock, and an icon for each device coloured by its status.
 */
class PosAppBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val clock: PosText
    private val tray: LinearLayout

    init {
        Pos.app.inflater.inflate(R.layout.pos_app_bar, this)
        clock = findViewById(R.id.app_bar_clock)
        tray = findViewById(R.id.app_bar_tray)
        tick()
    }

    private fun tick() {
        clock.text = SimpleDateFormat(Pos.app.getString(R.string.pos_app_bar_clock), Locale.getDefault()).format(Date())
        update()
        postDelayed({ tick() }, 60000)
    }

    /**
     * Shows the devices as they are now.
     */
    fun update() {
        tray.removeAllViews()
        for (d in Pos.app.devices) {
            if (d.deviceStatus() == DeviceStatus.Invisible) continue
            val device = Pos.app.inflater.inflate(R.layout.pos_app_device, tray, false)
            val icon = device.findViewById<PosIconText>(R.id.app_bar_icon)
            icon.text = Pos.app.getString(d.deviceIcon())
            icon.setTextColor(when (d.deviceStatus()) {
                DeviceStatus.OnLine -> Color.GREEN
                DeviceStatus.Start, DeviceStatus.Unknown -> Color.YELLOW
                else -> Color.RED
            })
            tray.addView(device)
        }
    }
}
