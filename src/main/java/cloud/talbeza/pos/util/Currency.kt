/*
 * Rounds to two decimals, halves away from zero: 2.345 gives 2.35.
 */
package cloud.talbeza.pos.util

import java.math.BigDecimal
import java.math.RoundingMode

object Currency {
    @JvmStatic
    fun round(d: Double): Double = BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toDouble()
}
