/*
 * Shows a dialog for picking a future date and a whole hour, then hands the choice to a
 * ControlListener as a PosObj. DialogView's init runs first and calls the overridden actions,
 * which inflates the accept button. This init then inflates the pickers, limits them and registers
 * the view with DialogControl. formatDateTime feeds both the button label and the object sent to
 * listener.accept on click.
 */
package cloud.talbeza.pos.views

import android.content.res.Resources
import android.os.Build
import android.widget.Button
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TimePicker

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.util.PosObj

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateTimeView(val listener: ControlListener, title: String) : DialogView(title) {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one and by the zero-based Calendar.MONTH, so the lists
     * must stay Sunday-first and January-first.
     */
    val days = listOf<String>("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    val months = listOf<String>("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    lateinit var datePicker: DatePicker
    lateinit var timePicker: TimePicker

    init {
        Pos.app.inflater.inflate(R.layout.date_time_layout, dialogLayout)

        datePicker = findViewById(R.id.date_picker)
        timePicker = findViewById(R.id.time_picker)

        // Dates before the moment the dialog is built cannot be picked.
        datePicker.minDate = Date().time
        setInterval(timePicker)

        // This is the button inflated by actions during DialogView's init; its label doubles as a
        // preview of the chosen date and hour.
        val confirm = findViewById<Button>(R.id.date_time_accept)
        // On SDK 23 and lower no change listeners are attached, so the label keeps the value set
        // at construction.
        if (Build.VERSION.SDK_INT > 23) {
            datePicker.init(datePicker.year, datePicker.month, datePicker.dayOfMonth) { _, _, _, _ ->
                val dateTime = formatDateTime(datePicker, timePicker)
                confirm.setText(dateTime.getString("date_time"))
            }

            timePicker.setOnTimeChangedListener { _, _, _ ->
                val dateTime = formatDateTime(datePicker, timePicker)
                confirm.setText(dateTime.getString("date_time"))
            }
        }
        confirm.setText(formatDateTime(datePicker, timePicker).getString("date_time"))

        DialogControl.addView(this)
    }

    override fun actions(dialogView: DialogView) {
        Pos.app.inflater.inflate(R.layout.date_time_actions_layout, dialogActions)
        val accept = findViewById<Button>(R.id.date_time_accept)
        accept.setOnClickListener {
            listener.accept(formatDateTime(datePicker, timePicker))
            DialogControl.close()
        }
    }

    // Restrict the minute picker to whole hours
    private fun setInterval(timePicker: TimePicker) {
        // The minute spinner is looked up through the platform's "minute" id; if it is not found,
        // the picker is left unchanged.
        val minutePicker: NumberPicker? = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"))

        val display = arrayOf("00")

        minutePicker?.minValue = 0
        minutePicker?.maxValue = display.size-1
        minutePicker?.displayedValues = display
    }

    private fun formatDateTime(datePicker: DatePicker, timePicker: TimePicker): PosObj {
        val cal = GregorianCalendar()
        cal.set(
                datePicker.year,
                datePicker.month,
                datePicker.dayOfMonth,
                timePicker.hour,
                timePicker.minute
                )
        // Converts 0–23 to a 12-hour clock: 0 becomes 12AM, 12 becomes 12PM and 13 becomes 1PM.
        var hour = cal.get(Calendar.HOUR_OF_DAY) % 12
        if (hour == 0) hour = 12

        val ampm = if (cal.get(Calendar.HOUR_OF_DAY) < 12) "AM" else "PM"
        val date_time = "${days[cal.get(Calendar.DAY_OF_WEEK) - 1]} ${months[cal.get(Calendar.MONTH)]} ${cal.get(Calendar.DATE)}, $hour$ampm"
        // Minutes and seconds are always written as 00; for month index 2 and hour 9 this gives
        // month 03 and time 09:00:00.
        val timestamp = String.format("%4d-%02d-%02d %02d:00:00",cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY))

        return PosObj().put("date_time", date_time).put("timestamp", timestamp)
    }
}
