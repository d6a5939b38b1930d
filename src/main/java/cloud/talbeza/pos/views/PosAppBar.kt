/*
 * Builds the top bar from the pos_app_bar layout and starts a one-minute tick that sets the clock
 * text, redraws the device tray and sends a network ping. The ping's listener stores whether the
 * network answered, and the wifi name it reported, in two fields that update reads. update
 * rebuilds the tray from scratch on every call, so the tick, the ping callbacks and outside
 * callers can all call it as often as they like.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Network
import cloud.talbeza.pos.cloud.NetworkListener
import cloud.talbeza.pos.devices.DeviceStatus
import cloud.talbeza.pos.util.PosObj

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The bar on top: a clock, an icon for each device coloured by its status, and the network with its
 * name as the last ping found it.
 */
class PosAppBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val clock: PosText
    private val tray: LinearLayout
    /**
     * Written by the ping callbacks and read by update; it stays false until a ping succeeds, so
     * the wifi icon starts red.
     */
    private var online = false
    /**
     * The wifi_name of the last successful ping; a failed ping leaves it as it was, so an old name
     * can show beside a red icon.
     */
    private var network = ""

    init {
        Pos.app.inflater.inflate(R.layout.pos_app_bar, this)
        clock = findViewById(R.id.app_bar_clock)
        tray = findViewById(R.id.app_bar_tray)
        // Calling tick here draws the bar at once and starts the loop.
        tick()
    }

    private fun tick() {
        // A new formatter is built on each tick from the pattern in the string resource, in the
        // default locale.
        clock.text = SimpleDateFormat(Pos.app.getString(R.string.pos_app_bar_clock), Locale.getDefault()).format(Date())
        update()
        ping()
        // Each run schedules the next one 60000 ms later; nothing in this class removes the
        // callback.
        postDelayed({ tick() }, 60000)
    }

    private fun ping() {
        // Each outcome calls update itself, so the tray shows the new network state without
        // waiting for the next tick.
        Network.ping(object : NetworkListener {
            override fun onSuccess(result: PosObj) {
                online = true
                network = result.getString("wifi_name")
                update()
            }

            override fun onFail(result: PosObj) {
                online = false
                update()
            }
        })
    }

    /**
     * Shows the devices as they are now.
     */
    fun update() {
        // The tray is emptied first, so repeated calls never stack duplicate icons.
        tray.removeAllViews()
        for (d in Pos.app.devices) {
            // A device whose status is Invisible gets no icon at all.
            if (d.deviceStatus() == DeviceStatus.Invisible) continue
            val device = Pos.app.inflater.inflate(R.layout.pos_app_device, tray, false)
            val icon = device.findViewById<PosIconText>(R.id.app_bar_icon)
            icon.text = Pos.app.getString(d.deviceIcon())
            // OnLine maps to green, Start or Unknown to yellow, and any other status to red.
            icon.setTextColor(when (d.deviceStatus()) {
                DeviceStatus.OnLine -> Color.GREEN
                DeviceStatus.Start, DeviceStatus.Unknown -> Color.YELLOW
                else -> Color.RED
            })
            tray.addView(device)
        }
        // The network icon always comes after every device, followed by the wifi name in 10-size
        // text.
        val net = Pos.app.inflater.inflate(R.layout.pos_app_device, tray, false)
        val icon = net.findViewById<PosIconText>(R.id.app_bar_icon)
        icon.text = Pos.app.getString(if (online) R.string.fa_wifi_on else R.string.fa_wifi_off)
        icon.setTextColor(if (online) Color.GREEN else Color.RED)
        tray.addView(net)
        tray.addView(PosText(context, null).apply {
            text = network
            textSize = 10f
        })
    }
}
