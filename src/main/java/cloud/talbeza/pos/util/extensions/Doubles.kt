/*
 * Extensions that turn a Double into display text: a currency string with negatives in
 * parentheses, a rounded Double produced through fixed-decimal formatting, and a string of whole
 * hundredths.
 */
package cloud.talbeza.pos.util.extensions

import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.os.Build

import cloud.talbeza.pos.util.Config

import java.util.Locale

import kotlin.math.abs

/**  Format a double as a currency
 *
 * @return String – formatted currency
 */
fun Double.currency(showSymbol: Boolean = false): String
{
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
    {
        return String.format("%.2f", this)
    }

    var fmt = NumberFormat.getCurrencyInstance(Locale.US)
    fmt.currency = Currency.getInstance("USD")
    // The config value "EUR" switches to German formatting with the euro symbol; any other value
    // keeps US dollars.
    if (Config.getString("currency") == "EUR") {
        fmt = NumberFormat.getCurrencyInstance(Locale.GERMAN)
        fmt.currency = Currency.getInstance("EUR")
    }
    // A negative amount formats its absolute value inside parentheses, so -5.0 gives "($5.00)".
    return if (this < 0)
        "(" + fmt.format( abs(this)) + ")"
        else
        fmt.format( this )

}


fun Double.round(decimalPlaces: Int): Double {
    var format = "%." + decimalPlaces + "f"
    var num = String.format(Locale.US, format, this)
    return num.toDouble()
}

fun Double.toIntString(): String
{
    // 1.999 times 100 is 199.9, which rounds to "200".
    return Math.round(this * 100).toString()
}
