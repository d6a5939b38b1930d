/*
 * Shows the current ticket's subtotal, tax, discounts and total, and lets the user add a 5, 10 or
 * 15 percent tip on the total. Each TipButton writes the chosen amount into the shared tipVal and
 * refreshes the tip and pay labels, and the clear button sets both back to no tip. Pressing pay
 * hands tipVal to a TableAuthView shown through the owning TablePayView.
 */
package cloud.talbeza.pos.views

import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.util.extensions.round

class TableTipView(payView: TablePayView) : PosView(Pos.app), ThemeListener {

    /**
     * Tip in currency units, shared with every TipButton; the pay button passes on whatever value
     * it holds at click time.
     */
    var tipVal = 0.toDouble()
    var subtotal: PosText
    var tax : PosText
    var discounts: PosText
    var total: PosText
    var tip: PosText
    var pay: PosText
    var tipControls: GridLayout


    init {
        Pos.app.inflater.inflate(R.layout.table_tip_layout, this)
        subtotal = findViewById(R.id.table_pay_subtotal)
        tax = findViewById(R.id.table_pay_tax)
        discounts = findViewById(R.id.table_pay_discounts)
        total = findViewById(R.id.table_pay_total)
        tip = findViewById(R.id.table_pay_tip)
        pay = findViewById(R.id.table_pay_pay_amount)
        tipControls = findViewById(R.id.table_pay_tip_controls)


        subtotal.text = currency(Pos.app.ticket.getDouble("sub_total"))
        tax.text = currency(Pos.app.ticket.getDouble("tax_total"))
        discounts.text = currency(Pos.app.ticket.getDouble("discounts"))
        total.text = currency(Pos.app.ticket.getDouble("total"))
        tip.text = currency(0.0)
        // With no tip chosen yet, the amount to pay equals the ticket total.
        pay.text = currency(Pos.app.ticket.getDouble("total"))
        tipControls.addView(TipButton(Pos.app.getString("fa_face_meh"), 5,currency(0.0)))
        tipControls.addView(TipButton(Pos.app.getString("fa_face_grin"), 10,currency(0.0)))
        tipControls.addView(TipButton(Pos.app.getString("fa_face_grin_beam"), 15,currency(0.0)))

        val payButton: Button = this.findViewById(R.id.table_pay_pay)
        val clearButton: Button = this.findViewById(R.id.table_pay_clear)

        payButton.setOnClickListener{

            payView.show(TableAuthView(payView, tipVal))

        }

        clearButton.setOnClickListener{
            // Resetting tipVal as well as the labels means a later pay passes a zero tip.
            tipVal = 0.0
            tip.text = currency(0.0)
            pay.text = currency(Pos.app.ticket.getDouble("total"))

        }

    }

    /**
     * As an inner class it writes the outer tipVal, tip and pay directly.
     */
    inner class TipButton(iconText: String, tipPercent: Int, tipAmountText: String) : PosView(Pos.app) {
        init {
            Pos.app.inflater.inflate(R.layout.table_tip_button, this)
            // Weight 1 on both specs makes the buttons share the grid's space evenly.
            layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(
                    GridLayout.UNDEFINED,
                    GridLayout.FILL,
                    1f
                ), GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
            )

            val controlLayout: LinearLayout = this.findViewById(R.id.table_pay_tip_control)
            val icon: PosIconText = this.findViewById(R.id.table_pay_button_icon)
            val percent: PosThemeText = this.findViewById(R.id.table_pay_button_percent)
            val tipAmount: PosThemeText = this.findViewById(R.id.table_pay_button_percent_amount)

            icon.text = iconText
            percent.text = "${tipPercent}%"
            // Runs while tipVal is still 0.0, so the button starts by showing a zero amount.
            tipAmount.text = currency(tipVal)
            controlLayout.isClickable = true

            // apply the selected percentage of the ticket total as tip
            controlLayout.setOnClickListener{
                // Dividing by 100.0 keeps this floating point, since Int 15 / 100 would be 0; a
                // 40.00 total at 15 percent gives tipVal 6.0, so pay shows 46.00.
                tipVal = round(Pos.app.ticket.getDouble("total") * (tipPercent / 100.0), 2)
                tip.text = currency(tipVal)
                pay.text = currency(Pos.app.ticket.getDouble("total") + tipVal)
            }
        }
    }



}
